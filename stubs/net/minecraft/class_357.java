// Stand-in for Minecraft's SliderWidget (class_357): a click sets the value (0 to 1) from where the mouse is.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    /** The knob is 8 wide, so the track runs from x + 4 to x + width - 4. */
    @Override
    public void method_25348(double mouseX, double mouseY) {
        double value = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        if (value != field_22753) {
            field_22753 = value;
            method_25344();
        }
        method_25346();
    }
}
