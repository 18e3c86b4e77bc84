// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): owner, pickup type, noClip.
package net.minecraft;

public abstract class class_1665 extends class_1297 {
    public class_1666 field_7572 = class_1666.field_7592;
    private class_1297 owner;
    private boolean noClip;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) {
        super(type, world);
    }

    public class_1297 method_24921() {
        return owner;
    }

    public void setOwner(class_1297 owner) {
        this.owner = owner;
        if (owner instanceof class_1657) {
            field_7572 = class_1666.field_7593;
        }
    }

    protected boolean method_34714(class_1297 entity) {
        return entity != null && entity == owner;
    }

    public boolean method_7441() {
        return noClip;
    }

    public void method_7433(boolean noClip) {
        this.noClip = noClip;
    }

    protected abstract class_1799 method_7445();

    protected boolean method_34713(class_1657 player) {
        if (field_7572 == class_1666.field_7593) {
            return player.method_31548().method_7394(this.method_7445());
        }
        return field_7572 == class_1666.field_7594 && player.method_31549().field_7477;
    }

    @Override
    public void method_5694(class_1657 player) {
        if (this.method_34713(player)) {
            this.method_31472();
        }
    }

    // Stand-in for PickupPermission (class_1665.class_1666): DISALLOWED, ALLOWED, CREATIVE_ONLY.
    public enum class_1666 {
        field_7592, field_7593, field_7594
    }
}
