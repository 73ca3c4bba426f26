package com.dravalor.card;

// Lets ErrorResponseBuilder and ErrorResponse reach each other's private constructors.
class ErrorResponseBuilderMarker {
}
