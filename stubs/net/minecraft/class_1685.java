// Stand-in for Minecraft's TridentEntity (class_1685): a thrown trident, which a loyal one flies back.
package net.minecraft;

public class class_1685 extends class_1665 {
    private final class_1799 stack;

    public class_1685(class_1937 world, class_1309 owner, class_1799 stack) {
        super(class_1299.TRIDENT, world);
        this.setOwner(owner);
        this.stack = stack.method_7972();
    }

    @Override
    protected void method_5693() {
    }

    @Override
    protected class_1799 method_7445() {
        return stack.method_7972();
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        return super.method_34713(player) || this.method_7441() && this.method_34714(player) && player.method_31548().method_7394(this.method_7445());
    }

    public void method_5773() {
        class_1297 owner = this.method_24921();
        if (stack.loyalty > 0 && owner != null) {
            if (!owner.method_5805()) {
                if (this.field_7572 == class_1665.class_1666.field_7593) {
                    this.method_5699(this.method_7445(), 0.1F);
                }
                this.method_31472();
            } else {
                this.method_7433(true);
            }
        }
    }
}
