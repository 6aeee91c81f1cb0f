/*
 * Marker type for a platform's sign-in token or account object.
 */
package com.zenratra.social.provider;

public interface Credential {
}
