package com.zenratra.storage.r;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

public final class Storage {

    private Storage() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface StorageDeleteRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */
        String getUserId();

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */
        ByteString
        getUserIdBytes();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */
        String getBundleId();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */
        ByteString
        getBundleIdBytes();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */
        String getPlatform();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */
        ByteString
        getPlatformBytes();

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return A list containing the archiveKeys.
         */
        java.util.List<String>
        getArchiveKeysList();

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return The count of archiveKeys.
         */
        int getArchiveKeysCount();

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The archiveKeys at the given index.
         */
        String getArchiveKeys(int index);

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the archiveKeys at the given index.
         */
        ByteString
        getArchiveKeysBytes(int index);
    }

    public interface StorageFetchIndexRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */
        String getUserId();

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */
        ByteString
        getUserIdBytes();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */
        String getBundleId();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */
        ByteString
        getBundleIdBytes();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */
        String getPlatform();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */
        ByteString
        getPlatformBytes();
    }

    public interface StorageFetchIndexResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */
        int getIndexsCount();

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */
        boolean containsIndexs(
                String key);

        /**
         * Use {@link #getIndexsMap()} instead.
         */
        @Deprecated
        Map<String, Long>
        getIndexs();

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */
        Map<String, Long>
        getIndexsMap();

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */

        long getIndexsOrDefault(
                String key,
                long defaultValue);

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */

        long getIndexsOrThrow(
                String key);
    }

    public interface StorageFetchResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */
        int getArchiveCount();

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */
        boolean containsArchive(
                String key);

        /**
         * Use {@link #getArchiveMap()} instead.
         */
        @Deprecated
        Map<String, ByteString>
        getArchive();

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */
        Map<String, ByteString>
        getArchiveMap();

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */

        ByteString getArchiveOrDefault(
                String key,
                ByteString defaultValue);

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */

        ByteString getArchiveOrThrow(
                String key);
    }

    public interface StorageFetchRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */
        String getUserId();

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */
        ByteString
        getUserIdBytes();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */
        String getBundleId();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */
        ByteString
        getBundleIdBytes();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */
        String getPlatform();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */
        ByteString
        getPlatformBytes();

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return A list containing the archiveKeys.
         */
        java.util.List<String>
        getArchiveKeysList();

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return The count of archiveKeys.
         */
        int getArchiveKeysCount();

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The archiveKeys at the given index.
         */
        String getArchiveKeys(int index);

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the archiveKeys at the given index.
         */
        ByteString
        getArchiveKeysBytes(int index);
    }

    public interface StorageSaveRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */
        String getUserId();

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */
        ByteString
        getUserIdBytes();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */
        String getBundleId();

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */
        ByteString
        getBundleIdBytes();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */
        String getPlatform();

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */
        ByteString
        getPlatformBytes();

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */
        int getArchiveCount();

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */
        boolean containsArchive(
                String key);

        /**
         * Use {@link #getArchiveMap()} instead.
         */
        @Deprecated
        Map<String, ByteString>
        getArchive();

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */
        Map<String, ByteString>
        getArchiveMap();

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */

        ByteString getArchiveOrDefault(
                String key,
                ByteString defaultValue);

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */

        ByteString getArchiveOrThrow(
                String key);
    }

    public static final class StorageDeleteRequest extends
            GeneratedMessageLite<
                    StorageDeleteRequest, StorageDeleteRequest.Builder> implements
            StorageDeleteRequestOrBuilder {
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static final int BUNDLE_ID_FIELD_NUMBER = 2;
        public static final int PLATFORM_FIELD_NUMBER = 3;
        public static final int ARCHIVE_KEYS_FIELD_NUMBER = 4;
        private static final StorageDeleteRequest DEFAULT_INSTANCE;
        private static volatile Parser<StorageDeleteRequest> PARSER;

        static {
            DEFAULT_INSTANCE = new StorageDeleteRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    StorageDeleteRequest.class, DEFAULT_INSTANCE);
        }

        private String userId_ = "";
        private String bundleId_ = "";
        private String platform_ = "";
        private Internal.ProtobufList<String> archiveKeys_ = emptyProtobufList();

        private StorageDeleteRequest() {
        }

        public static StorageDeleteRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageDeleteRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageDeleteRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageDeleteRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageDeleteRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageDeleteRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageDeleteRequest parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageDeleteRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageDeleteRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageDeleteRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageDeleteRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageDeleteRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageDeleteRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageDeleteRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<StorageDeleteRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */

        @Override
        public String getUserId() {
            return userId_;
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */

        @Override
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        private void setUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userId_ = value;
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */

        @Override
        public String getBundleId() {
            return bundleId_;
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */

        @Override
        public ByteString
        getBundleIdBytes() {
            return ByteString.copyFromUtf8(bundleId_);
        }

        private void setBundleId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            bundleId_ = value;
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void setBundleIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            bundleId_ = value.toStringUtf8();
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void clearBundleId() {

            bundleId_ = getDefaultInstance().getBundleId();
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */

        @Override
        public String getPlatform() {
            return platform_;
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */

        @Override
        public ByteString
        getPlatformBytes() {
            return ByteString.copyFromUtf8(platform_);
        }

        private void setPlatform(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            platform_ = value;
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void setPlatformBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            platform_ = value.toStringUtf8();
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void clearPlatform() {

            platform_ = getDefaultInstance().getPlatform();
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return A list containing the archiveKeys.
         */

        @Override
        public java.util.List<String>
        getArchiveKeysList() {
            return archiveKeys_;
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return The count of archiveKeys.
         */
        @Override
        public int getArchiveKeysCount() {
            return archiveKeys_.size();
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The archiveKeys at the given index.
         */

        @Override
        public String getArchiveKeys(int index) {
            return archiveKeys_.get(index);
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the archiveKeys at the given index.
         */

        @Override
        public ByteString
        getArchiveKeysBytes(int index) {
            return ByteString.copyFromUtf8(archiveKeys_.get(index));
        }

        private void ensureArchiveKeysIsMutable() {
            Internal.ProtobufList<String> tmp = archiveKeys_;
            if (!tmp.isModifiable()) {
                archiveKeys_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index to set the value at.
         * @param value The archiveKeys to set.
         */
        private void setArchiveKeys(
                int index,
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureArchiveKeysIsMutable();
            archiveKeys_.set(index, value);
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param value The archiveKeys to add.
         */
        private void addArchiveKeys(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureArchiveKeysIsMutable();
            archiveKeys_.add(value);
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param values The archiveKeys to add.
         */
        private void addAllArchiveKeys(
                Iterable<String> values) {
            ensureArchiveKeysIsMutable();
            AbstractMessageLite.addAll(
                    values, archiveKeys_);
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         */
        private void clearArchiveKeys() {
            archiveKeys_ = emptyProtobufList();
        }

        /**
         * <pre>
         * Delete data with these keys
         * </pre>
         *
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param value The bytes of the archiveKeys to add.
         */
        private void addArchiveKeysBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureArchiveKeysIsMutable();
            archiveKeys_.add(value.toStringUtf8());
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageDeleteRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                            "bundleId_",
                            "platform_",
                            "archiveKeys_"
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000" +
                                    "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u021a";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageDeleteRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageDeleteRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<StorageDeleteRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StorageDeleteRequest, Builder> implements
                StorageDeleteRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string userId = 1;</code>
             *
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return The bytes for userId.
             */
            @Override
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bundleId.
             */
            @Override
            public String getBundleId() {
                return instance.getBundleId();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bytes for bundleId.
             */
            @Override
            public ByteString
            getBundleIdBytes() {
                return instance.getBundleIdBytes();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleId(
                    String value) {
                copyOnWrite();
                instance.setBundleId(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBundleId() {
                copyOnWrite();
                instance.clearBundleId();
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bytes for bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBundleIdBytes(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The platform.
             */
            @Override
            public String getPlatform() {
                return instance.getPlatform();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The bytes for platform.
             */
            @Override
            public ByteString
            getPlatformBytes() {
                return instance.getPlatformBytes();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatform(
                    String value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The bytes for platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatformBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlatformBytes(value);
                return this;
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @return A list containing the archiveKeys.
             */
            @Override
            public java.util.List<String>
            getArchiveKeysList() {
                return java.util.Collections.unmodifiableList(
                        instance.getArchiveKeysList());
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @return The count of archiveKeys.
             */
            @Override
            public int getArchiveKeysCount() {
                return instance.getArchiveKeysCount();
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param index The index of the element to return.
             * @return The archiveKeys at the given index.
             */
            @Override
            public String getArchiveKeys(int index) {
                return instance.getArchiveKeys(index);
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the archiveKeys at the given index.
             */
            @Override
            public ByteString
            getArchiveKeysBytes(int index) {
                return instance.getArchiveKeysBytes(index);
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param index The index to set the value at.
             * @param value The archiveKeys to set.
             * @return This builder for chaining.
             */
            public Builder setArchiveKeys(
                    int index,
                    String value) {
                copyOnWrite();
                instance.setArchiveKeys(index, value);
                return this;
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param value The archiveKeys to add.
             * @return This builder for chaining.
             */
            public Builder addArchiveKeys(
                    String value) {
                copyOnWrite();
                instance.addArchiveKeys(value);
                return this;
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param values The archiveKeys to add.
             * @return This builder for chaining.
             */
            public Builder addAllArchiveKeys(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllArchiveKeys(values);
                return this;
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearArchiveKeys() {
                copyOnWrite();
                instance.clearArchiveKeys();
                return this;
            }

            /**
             * <pre>
             * Delete data with these keys
             * </pre>
             *
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param value The bytes of the archiveKeys to add.
             * @return This builder for chaining.
             */
            public Builder addArchiveKeysBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addArchiveKeysBytes(value);
                return this;
            }
        }
    }

    public static final class StorageFetchIndexRequest extends
            GeneratedMessageLite<
                    StorageFetchIndexRequest, StorageFetchIndexRequest.Builder> implements
            StorageFetchIndexRequestOrBuilder {
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static final int BUNDLE_ID_FIELD_NUMBER = 2;
        public static final int PLATFORM_FIELD_NUMBER = 3;
        private static final StorageFetchIndexRequest DEFAULT_INSTANCE;
        private static volatile Parser<StorageFetchIndexRequest> PARSER;

        static {
            DEFAULT_INSTANCE = new StorageFetchIndexRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    StorageFetchIndexRequest.class, DEFAULT_INSTANCE);
        }

        private String userId_ = "";
        private String bundleId_ = "";
        private String platform_ = "";

        private StorageFetchIndexRequest() {
        }

        public static StorageFetchIndexRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchIndexRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchIndexRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchIndexRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchIndexRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchIndexRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchIndexRequest parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchIndexRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchIndexRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchIndexRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchIndexRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchIndexRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchIndexRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageFetchIndexRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<StorageFetchIndexRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */

        @Override
        public String getUserId() {
            return userId_;
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */

        @Override
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        private void setUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userId_ = value;
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */

        @Override
        public String getBundleId() {
            return bundleId_;
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */

        @Override
        public ByteString
        getBundleIdBytes() {
            return ByteString.copyFromUtf8(bundleId_);
        }

        private void setBundleId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            bundleId_ = value;
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void setBundleIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            bundleId_ = value.toStringUtf8();
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void clearBundleId() {

            bundleId_ = getDefaultInstance().getBundleId();
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */

        @Override
        public String getPlatform() {
            return platform_;
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */

        @Override
        public ByteString
        getPlatformBytes() {
            return ByteString.copyFromUtf8(platform_);
        }

        private void setPlatform(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            platform_ = value;
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void setPlatformBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            platform_ = value.toStringUtf8();
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void clearPlatform() {

            platform_ = getDefaultInstance().getPlatform();
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageFetchIndexRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                            "bundleId_",
                            "platform_"
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000" +
                                    "\u0001\u0208\u0002\u0208\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageFetchIndexRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageFetchIndexRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<StorageFetchIndexRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StorageFetchIndexRequest, Builder> implements
                StorageFetchIndexRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string userId = 1;</code>
             *
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return The bytes for userId.
             */
            @Override
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bundleId.
             */
            @Override
            public String getBundleId() {
                return instance.getBundleId();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bytes for bundleId.
             */
            @Override
            public ByteString
            getBundleIdBytes() {
                return instance.getBundleIdBytes();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleId(
                    String value) {
                copyOnWrite();
                instance.setBundleId(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBundleId() {
                copyOnWrite();
                instance.clearBundleId();
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bytes for bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBundleIdBytes(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The platform.
             */
            @Override
            public String getPlatform() {
                return instance.getPlatform();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The bytes for platform.
             */
            @Override
            public ByteString
            getPlatformBytes() {
                return instance.getPlatformBytes();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatform(
                    String value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The bytes for platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatformBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlatformBytes(value);
                return this;
            }
        }
    }

    public static final class StorageFetchIndexResponse extends
            GeneratedMessageLite<
                    StorageFetchIndexResponse, StorageFetchIndexResponse.Builder> implements
            StorageFetchIndexResponseOrBuilder {
        public static final int INDEXS_FIELD_NUMBER = 1;
        private static final StorageFetchIndexResponse DEFAULT_INSTANCE;
        private static volatile Parser<StorageFetchIndexResponse> PARSER;

        static {
            DEFAULT_INSTANCE = new StorageFetchIndexResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    StorageFetchIndexResponse.class, DEFAULT_INSTANCE);
        }

        private MapFieldLite<
                String, Long> indexs_ =
                MapFieldLite.emptyMapField();

        private StorageFetchIndexResponse() {
        }

        public static StorageFetchIndexResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchIndexResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchIndexResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchIndexResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchIndexResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchIndexResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchIndexResponse parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchIndexResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchIndexResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchIndexResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchIndexResponse parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchIndexResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchIndexResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageFetchIndexResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<StorageFetchIndexResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private Map<String, Long> getMutableIndexsMap() {
            return internalGetMutableIndexs();
        }

        private MapFieldLite<String, Long>
        internalGetIndexs() {
            return indexs_;
        }

        private MapFieldLite<String, Long>
        internalGetMutableIndexs() {
            if (!indexs_.isMutable()) {
                indexs_ = indexs_.mutableCopy();
            }
            return indexs_;
        }

        @Override
        public int getIndexsCount() {
            return internalGetIndexs().size();
        }

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */
        @Override
        public boolean containsIndexs(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetIndexs().containsKey(key);
        }

        /**
         * Use {@link #getIndexsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, Long> getIndexs() {
            return getIndexsMap();
        }

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */
        @Override
        public Map<String, Long> getIndexsMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetIndexs());
        }

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */
        @Override

        public long getIndexsOrDefault(
                String key,
                long defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Long> map =
                    internalGetIndexs();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, int64&gt; indexs = 1;</code>
         */
        @Override

        public long getIndexsOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Long> map =
                    internalGetIndexs();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageFetchIndexResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "indexs_",
                            FetchIndexResponseDefaultEntryHolder.defaultEntry,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000" +
                                    "\u00012";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageFetchIndexResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageFetchIndexResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<StorageFetchIndexResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StorageFetchIndexResponse, Builder> implements
                StorageFetchIndexResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getIndexsCount() {
                return instance.getIndexsMap().size();
            }

            /**
             * <code>map&lt;string, int64&gt; indexs = 1;</code>
             */
            @Override
            public boolean containsIndexs(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return instance.getIndexsMap().containsKey(key);
            }

            /**
             * Use {@link #getIndexsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, Long> getIndexs() {
                return getIndexsMap();
            }

            /**
             * <code>map&lt;string, int64&gt; indexs = 1;</code>
             */
            @Override
            public Map<String, Long> getIndexsMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getIndexsMap());
            }

            /**
             * <code>map&lt;string, int64&gt; indexs = 1;</code>
             */
            @Override

            public long getIndexsOrDefault(
                    String key,
                    long defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Long> map = instance.getIndexsMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;string, int64&gt; indexs = 1;</code>
             */
            @Override

            public long getIndexsOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, Long> map = instance.getIndexsMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearIndexs() {
                copyOnWrite();
                instance.getMutableIndexsMap().clear();
                return this;
            }

            /**
             * <code>map&lt;string, int64&gt; indexs = 1;</code>
             */
            public Builder removeIndexs(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableIndexsMap().remove(key);
                return this;
            }

            /**
             * <code>map&lt;string, int64&gt; indexs = 1;</code>
             */
            public Builder putIndexs(
                    String key,
                    long value) {
                if (key == null) {
                    throw new NullPointerException();
                }

                copyOnWrite();
                instance.getMutableIndexsMap().put(key, value);
                return this;
            }

            /**
             * <code>map&lt;string, int64&gt; indexs = 1;</code>
             */
            public Builder putAllIndexs(
                    Map<String, Long> values) {
                copyOnWrite();
                instance.getMutableIndexsMap().putAll(values);
                return this;
            }
        }

        private static final class FetchIndexResponseDefaultEntryHolder {
            static final MapEntryLite<
                    String, Long> defaultEntry =
                    MapEntryLite
                            .<String, Long>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.INT64,
                                    0L);
        }
    }

    public static final class StorageFetchRequest extends
            GeneratedMessageLite<
                    StorageFetchRequest, StorageFetchRequest.Builder> implements
            StorageFetchRequestOrBuilder {
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static final int BUNDLE_ID_FIELD_NUMBER = 2;
        public static final int PLATFORM_FIELD_NUMBER = 3;
        public static final int ARCHIVE_KEYS_FIELD_NUMBER = 4;
        private static final StorageFetchRequest DEFAULT_INSTANCE;
        private static volatile Parser<StorageFetchRequest> PARSER;

        static {
            DEFAULT_INSTANCE = new StorageFetchRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    StorageFetchRequest.class, DEFAULT_INSTANCE);
        }

        private String userId_ = "";
        private String bundleId_ = "";
        private String platform_ = "";
        private Internal.ProtobufList<String> archiveKeys_ = emptyProtobufList();

        private StorageFetchRequest() {
        }

        public static StorageFetchRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchRequest parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageFetchRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<StorageFetchRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */

        @Override
        public String getUserId() {
            return userId_;
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */

        @Override
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        private void setUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userId_ = value;
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */

        @Override
        public String getBundleId() {
            return bundleId_;
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */

        @Override
        public ByteString
        getBundleIdBytes() {
            return ByteString.copyFromUtf8(bundleId_);
        }

        private void setBundleId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            bundleId_ = value;
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void setBundleIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            bundleId_ = value.toStringUtf8();
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void clearBundleId() {

            bundleId_ = getDefaultInstance().getBundleId();
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */

        @Override
        public String getPlatform() {
            return platform_;
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */

        @Override
        public ByteString
        getPlatformBytes() {
            return ByteString.copyFromUtf8(platform_);
        }

        private void setPlatform(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            platform_ = value;
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void setPlatformBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            platform_ = value.toStringUtf8();
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void clearPlatform() {

            platform_ = getDefaultInstance().getPlatform();
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return A list containing the archiveKeys.
         */

        @Override
        public java.util.List<String>
        getArchiveKeysList() {
            return archiveKeys_;
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @return The count of archiveKeys.
         */
        @Override
        public int getArchiveKeysCount() {
            return archiveKeys_.size();
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the element to return.
         * @return The archiveKeys at the given index.
         */

        @Override
        public String getArchiveKeys(int index) {
            return archiveKeys_.get(index);
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the archiveKeys at the given index.
         */

        @Override
        public ByteString
        getArchiveKeysBytes(int index) {
            return ByteString.copyFromUtf8(archiveKeys_.get(index));
        }

        private void ensureArchiveKeysIsMutable() {
            Internal.ProtobufList<String> tmp = archiveKeys_;
            if (!tmp.isModifiable()) {
                archiveKeys_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param index The index to set the value at.
         * @param value The archiveKeys to set.
         */
        private void setArchiveKeys(
                int index,
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureArchiveKeysIsMutable();
            archiveKeys_.set(index, value);
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param value The archiveKeys to add.
         */
        private void addArchiveKeys(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureArchiveKeysIsMutable();
            archiveKeys_.add(value);
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param values The archiveKeys to add.
         */
        private void addAllArchiveKeys(
                Iterable<String> values) {
            ensureArchiveKeysIsMutable();
            AbstractMessageLite.addAll(
                    values, archiveKeys_);
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         */
        private void clearArchiveKeys() {
            archiveKeys_ = emptyProtobufList();
        }

        /**
         * <code>repeated string archiveKeys = 4;</code>
         *
         * @param value The bytes of the archiveKeys to add.
         */
        private void addArchiveKeysBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureArchiveKeysIsMutable();
            archiveKeys_.add(value.toStringUtf8());
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageFetchRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                            "bundleId_",
                            "platform_",
                            "archiveKeys_"
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000" +
                                    "\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u021a";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageFetchRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageFetchRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<StorageFetchRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StorageFetchRequest, Builder> implements
                StorageFetchRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string userId = 1;</code>
             *
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return The bytes for userId.
             */
            @Override
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bundleId.
             */
            @Override
            public String getBundleId() {
                return instance.getBundleId();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bytes for bundleId.
             */
            @Override
            public ByteString
            getBundleIdBytes() {
                return instance.getBundleIdBytes();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleId(
                    String value) {
                copyOnWrite();
                instance.setBundleId(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBundleId() {
                copyOnWrite();
                instance.clearBundleId();
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bytes for bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBundleIdBytes(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The platform.
             */
            @Override
            public String getPlatform() {
                return instance.getPlatform();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The bytes for platform.
             */
            @Override
            public ByteString
            getPlatformBytes() {
                return instance.getPlatformBytes();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatform(
                    String value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The bytes for platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatformBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlatformBytes(value);
                return this;
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @return A list containing the archiveKeys.
             */
            @Override
            public java.util.List<String>
            getArchiveKeysList() {
                return java.util.Collections.unmodifiableList(
                        instance.getArchiveKeysList());
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @return The count of archiveKeys.
             */
            @Override
            public int getArchiveKeysCount() {
                return instance.getArchiveKeysCount();
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param index The index of the element to return.
             * @return The archiveKeys at the given index.
             */
            @Override
            public String getArchiveKeys(int index) {
                return instance.getArchiveKeys(index);
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the archiveKeys at the given index.
             */
            @Override
            public ByteString
            getArchiveKeysBytes(int index) {
                return instance.getArchiveKeysBytes(index);
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param index The index to set the value at.
             * @param value The archiveKeys to set.
             * @return This builder for chaining.
             */
            public Builder setArchiveKeys(
                    int index,
                    String value) {
                copyOnWrite();
                instance.setArchiveKeys(index, value);
                return this;
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param value The archiveKeys to add.
             * @return This builder for chaining.
             */
            public Builder addArchiveKeys(
                    String value) {
                copyOnWrite();
                instance.addArchiveKeys(value);
                return this;
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param values The archiveKeys to add.
             * @return This builder for chaining.
             */
            public Builder addAllArchiveKeys(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllArchiveKeys(values);
                return this;
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearArchiveKeys() {
                copyOnWrite();
                instance.clearArchiveKeys();
                return this;
            }

            /**
             * <code>repeated string archiveKeys = 4;</code>
             *
             * @param value The bytes of the archiveKeys to add.
             * @return This builder for chaining.
             */
            public Builder addArchiveKeysBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addArchiveKeysBytes(value);
                return this;
            }
        }
    }

    public static final class StorageFetchResponse extends
            GeneratedMessageLite<
                    StorageFetchResponse, StorageFetchResponse.Builder> implements
            StorageFetchResponseOrBuilder {
        public static final int ARCHIVE_FIELD_NUMBER = 1;
        private static final StorageFetchResponse DEFAULT_INSTANCE;
        private static volatile Parser<StorageFetchResponse> PARSER;

        static {
            DEFAULT_INSTANCE = new StorageFetchResponse();
            GeneratedMessageLite.registerDefaultInstance(
                    StorageFetchResponse.class, DEFAULT_INSTANCE);
        }

        private MapFieldLite<
                String, ByteString> archive_ =
                MapFieldLite.emptyMapField();

        private StorageFetchResponse() {
        }

        public static StorageFetchResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageFetchResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageFetchResponse parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchResponse parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageFetchResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageFetchResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageFetchResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<StorageFetchResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private Map<String, ByteString> getMutableArchiveMap() {
            return internalGetMutableArchive();
        }

        private MapFieldLite<String, ByteString>
        internalGetArchive() {
            return archive_;
        }

        private MapFieldLite<String, ByteString>
        internalGetMutableArchive() {
            if (!archive_.isMutable()) {
                archive_ = archive_.mutableCopy();
            }
            return archive_;
        }

        @Override
        public int getArchiveCount() {
            return internalGetArchive().size();
        }

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */
        @Override
        public boolean containsArchive(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetArchive().containsKey(key);
        }

        /**
         * Use {@link #getArchiveMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, ByteString> getArchive() {
            return getArchiveMap();
        }

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */
        @Override
        public Map<String, ByteString> getArchiveMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetArchive());
        }

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */
        @Override

        public ByteString getArchiveOrDefault(
                String key,
                ByteString defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, ByteString> map =
                    internalGetArchive();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         * map&lt;archive key, archive content&gt;
         * </pre>
         * <p>
         * <code>map&lt;string, bytes&gt; archive = 1;</code>
         */
        @Override

        public ByteString getArchiveOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, ByteString> map =
                    internalGetArchive();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageFetchResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "archive_",
                            FetchResponseDefaultEntryHolder.defaultEntry,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000" +
                                    "\u00012";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageFetchResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageFetchResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<StorageFetchResponse>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StorageFetchResponse, Builder> implements
                StorageFetchResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getArchiveCount() {
                return instance.getArchiveMap().size();
            }

            /**
             * <pre>
             * map&lt;archive key, archive content&gt;
             * </pre>
             * <p>
             * <code>map&lt;string, bytes&gt; archive = 1;</code>
             */
            @Override
            public boolean containsArchive(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return instance.getArchiveMap().containsKey(key);
            }

            /**
             * Use {@link #getArchiveMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, ByteString> getArchive() {
                return getArchiveMap();
            }

            /**
             * <pre>
             * map&lt;archive key, archive content&gt;
             * </pre>
             * <p>
             * <code>map&lt;string, bytes&gt; archive = 1;</code>
             */
            @Override
            public Map<String, ByteString> getArchiveMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getArchiveMap());
            }

            /**
             * <pre>
             * map&lt;archive key, archive content&gt;
             * </pre>
             * <p>
             * <code>map&lt;string, bytes&gt; archive = 1;</code>
             */
            @Override

            public ByteString getArchiveOrDefault(
                    String key,
                    ByteString defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, ByteString> map = instance.getArchiveMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <pre>
             * map&lt;archive key, archive content&gt;
             * </pre>
             * <p>
             * <code>map&lt;string, bytes&gt; archive = 1;</code>
             */
            @Override

            public ByteString getArchiveOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, ByteString> map = instance.getArchiveMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearArchive() {
                copyOnWrite();
                instance.getMutableArchiveMap().clear();
                return this;
            }

            /**
             * <pre>
             * map&lt;archive key, archive content&gt;
             * </pre>
             * <p>
             * <code>map&lt;string, bytes&gt; archive = 1;</code>
             */
            public Builder removeArchive(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableArchiveMap().remove(key);
                return this;
            }

            /**
             * <pre>
             * map&lt;archive key, archive content&gt;
             * </pre>
             * <p>
             * <code>map&lt;string, bytes&gt; archive = 1;</code>
             */
            public Builder putArchive(
                    String key,
                    ByteString value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableArchiveMap().put(key, value);
                return this;
            }

            /**
             * <pre>
             * map&lt;archive key, archive content&gt;
             * </pre>
             * <p>
             * <code>map&lt;string, bytes&gt; archive = 1;</code>
             */
            public Builder putAllArchive(
                    Map<String, ByteString> values) {
                copyOnWrite();
                instance.getMutableArchiveMap().putAll(values);
                return this;
            }
        }

        private static final class FetchResponseDefaultEntryHolder {
            static final MapEntryLite<
                    String, ByteString> defaultEntry =
                    MapEntryLite
                            .<String, ByteString>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.BYTES,
                                    ByteString.EMPTY);
        }
    }

    public static final class StorageSaveRequest extends
            GeneratedMessageLite<
                    StorageSaveRequest, StorageSaveRequest.Builder> implements
            StorageSaveRequestOrBuilder {
        public static final int USER_ID_FIELD_NUMBER = 1;
        public static final int BUNDLE_ID_FIELD_NUMBER = 2;
        public static final int PLATFORM_FIELD_NUMBER = 3;
        public static final int ARCHIVE_FIELD_NUMBER = 4;
        private static final StorageSaveRequest DEFAULT_INSTANCE;
        private static volatile Parser<StorageSaveRequest> PARSER;

        static {
            DEFAULT_INSTANCE = new StorageSaveRequest();
            GeneratedMessageLite.registerDefaultInstance(
                    StorageSaveRequest.class, DEFAULT_INSTANCE);
        }

        private String userId_ = "";
        private String bundleId_ = "";
        private String platform_ = "";
        private MapFieldLite<
                String, ByteString> archive_ =
                MapFieldLite.emptyMapField();

        private StorageSaveRequest() {
        }

        public static StorageSaveRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageSaveRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageSaveRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageSaveRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageSaveRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static StorageSaveRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static StorageSaveRequest parseFrom(
                InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageSaveRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageSaveRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageSaveRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageSaveRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static StorageSaveRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static StorageSaveRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(StorageSaveRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<StorageSaveRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The userId.
         */

        @Override
        public String getUserId() {
            return userId_;
        }

        /**
         * <code>string userId = 1;</code>
         *
         * @return The bytes for userId.
         */

        @Override
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        private void setUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userId_ = value;
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            userId_ = value.toStringUtf8();
        }

        /**
         * <code>string userId = 1;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bundleId.
         */

        @Override
        public String getBundleId() {
            return bundleId_;
        }

        /**
         * <code>string bundleId = 2;</code>
         *
         * @return The bytes for bundleId.
         */

        @Override
        public ByteString
        getBundleIdBytes() {
            return ByteString.copyFromUtf8(bundleId_);
        }

        private void setBundleId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            bundleId_ = value;
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void setBundleIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            bundleId_ = value.toStringUtf8();
        }

        /**
         * <code>string bundleId = 2;</code>
         */
        private void clearBundleId() {

            bundleId_ = getDefaultInstance().getBundleId();
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The platform.
         */

        @Override
        public String getPlatform() {
            return platform_;
        }

        /**
         * <code>string platform = 3;</code>
         *
         * @return The bytes for platform.
         */

        @Override
        public ByteString
        getPlatformBytes() {
            return ByteString.copyFromUtf8(platform_);
        }

        private void setPlatform(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            platform_ = value;
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void setPlatformBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            platform_ = value.toStringUtf8();
        }

        /**
         * <code>string platform = 3;</code>
         */
        private void clearPlatform() {

            platform_ = getDefaultInstance().getPlatform();
        }

        private Map<String, ByteString> getMutableArchiveMap() {
            return internalGetMutableArchive();
        }

        private MapFieldLite<String, ByteString>
        internalGetArchive() {
            return archive_;
        }

        private MapFieldLite<String, ByteString>
        internalGetMutableArchive() {
            if (!archive_.isMutable()) {
                archive_ = archive_.mutableCopy();
            }
            return archive_;
        }

        @Override
        public int getArchiveCount() {
            return internalGetArchive().size();
        }

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */
        @Override
        public boolean containsArchive(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetArchive().containsKey(key);
        }

        /**
         * Use {@link #getArchiveMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, ByteString> getArchive() {
            return getArchiveMap();
        }

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */
        @Override
        public Map<String, ByteString> getArchiveMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetArchive());
        }

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */
        @Override

        public ByteString getArchiveOrDefault(
                String key,
                ByteString defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, ByteString> map =
                    internalGetArchive();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         * The archive data
         * </pre>
         *
         * <code>map&lt;string, bytes&gt; archive = 4;</code>
         */
        @Override

        public ByteString getArchiveOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, ByteString> map =
                    internalGetArchive();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new StorageSaveRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "userId_",
                            "bundleId_",
                            "platform_",
                            "archive_",
                            SaveRequestDefaultEntryHolder.defaultEntry,
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0001\u0000\u0000" +
                                    "\u0001\u0208\u0002\u0208\u0003\u0208\u00042";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<StorageSaveRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (StorageSaveRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<StorageSaveRequest>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        StorageSaveRequest, Builder> implements
                StorageSaveRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string userId = 1;</code>
             *
             * @return The userId.
             */
            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return The bytes for userId.
             */
            @Override
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            /**
             * <code>string userId = 1;</code>
             *
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bundleId.
             */
            @Override
            public String getBundleId() {
                return instance.getBundleId();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return The bytes for bundleId.
             */
            @Override
            public ByteString
            getBundleIdBytes() {
                return instance.getBundleIdBytes();
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleId(
                    String value) {
                copyOnWrite();
                instance.setBundleId(value);
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBundleId() {
                copyOnWrite();
                instance.clearBundleId();
                return this;
            }

            /**
             * <code>string bundleId = 2;</code>
             *
             * @param value The bytes for bundleId to set.
             * @return This builder for chaining.
             */
            public Builder setBundleIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBundleIdBytes(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The platform.
             */
            @Override
            public String getPlatform() {
                return instance.getPlatform();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return The bytes for platform.
             */
            @Override
            public ByteString
            getPlatformBytes() {
                return instance.getPlatformBytes();
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatform(
                    String value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            /**
             * <code>string platform = 3;</code>
             *
             * @param value The bytes for platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatformBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlatformBytes(value);
                return this;
            }

            @Override
            public int getArchiveCount() {
                return instance.getArchiveMap().size();
            }

            /**
             * <pre>
             * The archive data
             * </pre>
             *
             * <code>map&lt;string, bytes&gt; archive = 4;</code>
             */
            @Override
            public boolean containsArchive(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return instance.getArchiveMap().containsKey(key);
            }

            /**
             * Use {@link #getArchiveMap()} instead.
             */
            @Override
            @Deprecated
            public Map<String, ByteString> getArchive() {
                return getArchiveMap();
            }

            /**
             * <pre>
             * The archive data
             * </pre>
             *
             * <code>map&lt;string, bytes&gt; archive = 4;</code>
             */
            @Override
            public Map<String, ByteString> getArchiveMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getArchiveMap());
            }

            /**
             * <pre>
             * The archive data
             * </pre>
             *
             * <code>map&lt;string, bytes&gt; archive = 4;</code>
             */
            @Override

            public ByteString getArchiveOrDefault(
                    String key,
                    ByteString defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, ByteString> map = instance.getArchiveMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <pre>
             * The archive data
             * </pre>
             *
             * <code>map&lt;string, bytes&gt; archive = 4;</code>
             */
            @Override

            public ByteString getArchiveOrThrow(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, ByteString> map = instance.getArchiveMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder clearArchive() {
                copyOnWrite();
                instance.getMutableArchiveMap().clear();
                return this;
            }

            /**
             * <pre>
             * The archive data
             * </pre>
             *
             * <code>map&lt;string, bytes&gt; archive = 4;</code>
             */
            public Builder removeArchive(
                    String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableArchiveMap().remove(key);
                return this;
            }

            /**
             * <pre>
             * The archive data
             * </pre>
             *
             * <code>map&lt;string, bytes&gt; archive = 4;</code>
             */
            public Builder putArchive(
                    String key,
                    ByteString value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                instance.getMutableArchiveMap().put(key, value);
                return this;
            }

            /**
             * <pre>
             * The archive data
             * </pre>
             *
             * <code>map&lt;string, bytes&gt; archive = 4;</code>
             */
            public Builder putAllArchive(
                    Map<String, ByteString> values) {
                copyOnWrite();
                instance.getMutableArchiveMap().putAll(values);
                return this;
            }
        }

        private static final class SaveRequestDefaultEntryHolder {
            static final MapEntryLite<
                    String, ByteString> defaultEntry =
                    MapEntryLite
                            .<String, ByteString>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.BYTES,
                                    ByteString.EMPTY);
        }
    }
}
