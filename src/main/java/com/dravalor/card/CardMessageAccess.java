/*
 * Declares only a no-argument constructor, and that constructor does nothing.
 */
package com.dravalor.card;

 /**
  * Package-private and empty; instances can be created only inside com.dravalor.card.
  */
 class CardMessageAccess
{

 CardMessageAccess()   {   }

}
