/*
 * Empty marker type; UserProfileBuilder's package constructor receives it as null.
 */
package com.dravalor.card;

class UserProfileSentinel {
}
