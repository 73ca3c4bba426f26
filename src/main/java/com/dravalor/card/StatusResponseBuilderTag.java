/*
 * Empty marker type for StatusResponseBuilder's package-private constructor; callers pass null.
 */
package com.dravalor.card;

class StatusResponseBuilderTag
{
}
