package com.dravalor.card;

// Marker type for the package-private constructors of PaymentOptionsResponse and its builder.
class PaymentOptionsResponseAccessToken {
}
