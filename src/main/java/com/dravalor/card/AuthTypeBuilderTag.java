package com.dravalor.card;

// Lets the builder reach the message's package-private constructor.
class AuthTypeBuilderTag 
{
	
}
