/*
 * Gives get and set access to a trident entity's recorded throw slot and to its owner-died flag.
 */
package syrolin.veryloyaltridents.entity;

public interface TridentEntityInterface {
    int veryloyaltridents$getThrownSlot();
    void veryloyaltridents$setThrownSlot(int slot);

    boolean veryloyaltridents$hasOwnerDied();
    void veryloyaltridents$setHasOwnerDied(boolean value);
}
