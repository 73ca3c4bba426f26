/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dravalor.masterpasslibrary;

class EmptyHolder2 {
}
