package com.dravalor.card;

// Lets ContactBuilder and ContactInfo reach each other's private constructors.
class ContactBuilderMarker {
}
