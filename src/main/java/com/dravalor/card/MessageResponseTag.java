package com.dravalor.card;

// Marker type that lets the builder reach the private constructor.
class MessageResponseTag {
}
