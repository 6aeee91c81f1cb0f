package com.zenratra.t;

public class ClassExistence {

    /**
     * Whether the class is on the app's classpath, so an optional SDK can be used only when present.
     */
    public static boolean checkClass(String className) {
        try {
            // Also initializes the class. A class that fails to link or initialize counts as
            // absent.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
