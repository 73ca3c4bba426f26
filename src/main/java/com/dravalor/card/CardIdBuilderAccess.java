package com.dravalor.card;

/**
 * Empty marker type; passing null of it selects the package-level builder constructor.
 */
final class CardIdBuilderAccess {
    
}
