package com.dravalor.card;

// Lets RegistrationRequestBuilder and RegistrationRequest reach each other's private constructors.
class RegistrationRequestBuilderMarker {
}
