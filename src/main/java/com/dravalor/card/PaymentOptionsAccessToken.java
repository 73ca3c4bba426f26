package com.dravalor.card;

// Marker type for the package-private constructors of PaymentOptions and its builder.
class PaymentOptionsAccessToken {
}
