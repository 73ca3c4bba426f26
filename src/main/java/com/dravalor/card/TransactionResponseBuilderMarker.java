package com.dravalor.card;

// Lets TransactionResponseBuilder and TransactionResponse reach each other's private constructors.
class TransactionResponseBuilderMarker {
}
