/*
 * Gives get and set access to the inventory slot recorded on an item entity.
 */
package syrolin.veryloyaltridents.entity;

public interface ItemEntityInterface {
    int veryloyaltridents$getDroppedSlot();
    void veryloyaltridents$setDroppedSlot(int slot);
}
