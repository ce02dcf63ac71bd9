// Stand-in for Minecraft's player: prints what they would see.
package net.minecraft;

import java.util.UUID;

public class class_3222 {
    public final String name;
    public boolean onGround = true;
    public double speed;
    public int permissions;
    /**
     * Holds at most one effect, where a Minecraft player keeps one per effect type.
     */
    public class_1293 effect;

    public class_3222(String name) {
        this.name = name;
    }

    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public boolean method_24828() {
        return onGround;
    }

    public class_243 method_18798() {
        return new class_243(speed);
    }

    public void method_7353(class_2561 text, boolean actionBar) {
        System.out.println(name + (actionBar ? " action bar: " : " chat: ") + text);
    }

    public class_1293 method_6112(String effect) {
        return this.effect != null && this.effect.effect().equals(effect) ? this.effect : null;
    }

    public void method_6016(String effect) {
        if (method_6112(effect) != null) {
            this.effect = null;
            System.out.println(name + " effect: " + effect + " removed");
        }
    }

    public void method_6092(class_1293 instance) {
        effect = instance;
        System.out.println(name + " effect: " + instance.effect() + " " + instance.method_5578() + " for " + instance.method_5584() + " ticks");
    }
}
