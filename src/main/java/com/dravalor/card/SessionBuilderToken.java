package com.dravalor.card;

// Marker parameter type for the package-private constructors.
class SessionBuilderToken {}
