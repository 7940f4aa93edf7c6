/*
 * Stand-in for the native runtime that holds the bodies of the methods that call it (each passes
 * its arguments and an index). Those bodies are not part of this project: cV does nothing, cL
 * returns null and cZ returns false.
 */
package com.bangcle.andJni;

public class JniLib1557023744 {

    public static void cV(Object[] args) {
    }

    public static Object cL(Object[] args) {
        return null;
    }

    public static boolean cZ(Object[] args) {
        return false;
    }
}
