package com.dravalor.card;

// Lets StatusResponseBuilder3 and StatusResponse3 reach each other's private constructors.
class StatusResponseBuilderMarker {
}
