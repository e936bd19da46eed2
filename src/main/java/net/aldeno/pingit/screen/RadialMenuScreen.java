/*
 * Draws a four-slice ring menu centred on the screen while a watched key is held, and hands the
 * slice under the cursor to a callback once that key is no longer down. Each frame method_25394
 * first polls the key, then updateHovered turns the cursor position into a PingType stored in
 * hovered, and the loop draws each slice with renderSlice and its icon with renderIcon. The slice
 * angles and radii are shared by drawing and hit-testing, so the drawn ring and the hover area
 * line up. Per-type colours and icons come from ModConfig.INSTANCE.
 */
package net.aldeno.pingit.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.function.Consumer;

import net.aldeno.pingit.config.ModConfig;
import net.aldeno.pingit.ping.PingType;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_757;

public class RadialMenuScreen extends class_437 {

    private final Consumer<PingType> onSelect;
    /**
     * Key code polled every frame; the menu stays open only while it reads as held.
     */
    private final int keyToWatch;
    /**
     * Recomputed every frame before drawing; null while the cursor is in the centre hole or beyond
     * the outer edge.
     */
    private PingType hovered = null;

    /**
     * Radii and pop offset are in GUI pixels and serve both as the hit-test bounds and the drawn
     * ring.
     */
    private static final float INNER_RADIUS = 32f;
    private static final float OUTER_RADIUS = 90f;
    private static final float POP_DISTANCE = 8f;

    public RadialMenuScreen(int keyToWatch, Consumer<PingType> onSelect) {
        super(class_2561.method_43471("pingit.menu.title"));
        this.keyToWatch = keyToWatch;
        this.onSelect = onSelect;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // We don't do a background at all.
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // KEY RELEASE CHECK
        if (!class_3675.method_15987(field_22787.method_22683().method_4490(), keyToWatch)) {
            // hovered can be null here, so the callback must accept null as "nothing chosen".
            onSelect.accept(hovered);
            method_25419();
            return;
        }

        int cx = this.field_22789 / 2;
        int cy = this.field_22790 / 2;

        updateHovered(mouseX, mouseY, cx, cy);

        // Order must match the switch in updateHovered: index i covers angles i·π/2 to (i+1)·π/2
        // from +x, with y growing downward, so index 0 is the lower-right quarter.
        PingType[] types = { PingType.GENERIC, PingType.DANGER, PingType.MINE, PingType.LOOK };

        for (int i = 0; i < types.length; i++) {
            double start = i * (Math.PI / 2);
            double end = start + (Math.PI / 2);
            PingType type = types[i];
            boolean isHovered = (type == hovered);
            int color = getColor(type);

            double mid = (start + end) * 0.5;
            // The hovered slice and its icon shift outward along the slice's middle angle; for
            // index 0, mid is π/4, so both ox and oy are about 5.66.
            double pop = (isHovered ? POP_DISTANCE : 0);

            double ox = Math.cos(mid) * pop;
            double oy = Math.sin(mid) * pop;

            renderSlice(context,
                    cx + ox, cy + oy,
                    start, end,
                    INNER_RADIUS, OUTER_RADIUS,
                    color,
                    isHovered
            );

            renderIcon(context,
                    cx + ox, cy + oy,
                    mid,
                    (INNER_RADIUS + OUTER_RADIUS) * 0.5,
                    type,
                    isHovered
            );
        }

        super.method_25394(context, mouseX, mouseY, delta); // still call super!
    }

    private void updateHovered(int mouseX, int mouseY, int cx, int cy) {
        double dx = mouseX - cx;
        double dy = mouseY - cy;
        double dist = Math.sqrt(dx * dx + dy * dy);

        hovered = null;
        // Distance is measured from the unshifted centre, so the pop offset never changes which
        // slice is hit.
        if (dist < INNER_RADIUS || dist > OUTER_RADIUS) return;

        // Example: cursor 40 left of and 30 below centre gives dist 50, inside the ring; atan2(30,
        // -40) is about 2.50 rad, which divided by π/2 is 1.59, so slice 1 selects DANGER.
        double angle = Math.atan2(dy, dx);
        // atan2 yields negative angles for the upper half; adding 2π maps them into slices 2 and
        // 3.
        if (angle < 0) angle += 2 * Math.PI;

        int slice = (int)(angle / (Math.PI / 2));
        hovered = switch (slice) {
            case 0 -> PingType.GENERIC;
            case 1 -> PingType.DANGER;
            case 2 -> PingType.MINE;
            case 3 -> PingType.LOOK;
            default -> null;
        };
    }

    private void renderSlice(class_332 ctx, double cx, double cy, double start, double end, float innerR, float outerR, int color, boolean hovered) {
        float r = 0.1f, g = 0.1f, b = 0.1f;
        float a = hovered ? 0.8f : 0.4f;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_757::method_34540);

        class_287 buffer = class_289.method_1348().method_60827(class_293.class_5596.field_27380, class_290.field_1576);

        // The inclusive loop takes 33 angle samples, each adding an outer and then an inner
        // vertex, so both arc edges are covered up to the exact end angle.
        int steps = 32;
        double step = (end - start) / steps;

        for (int i = 0; i <= steps; i++) {
            double ang = start + step * i;
            float cos = (float)Math.cos(ang);
            float sin = (float)Math.sin(ang);

            buffer.method_22912((float)(cx + cos * outerR), (float)(cy + sin * outerR), 0)
                    .method_22915(r, g, b, a);

            buffer.method_22912((float)(cx + cos * innerR), (float)(cy + sin * innerR), 0)
                    .method_22915(r, g, b, a);
        }

        class_286.method_43433(buffer.method_60800());
        RenderSystem.disableBlend();
    }

    private void renderIcon(class_332 ctx, double cx, double cy, double angle, double radius, PingType type, boolean hovered) {
        var cfg = ModConfig.INSTANCE;
        var icon = switch (type) {
            case GENERIC -> cfg.myGenericIcon;
            case DANGER -> cfg.myDangerIcon;
            case MINE -> cfg.myMineIcon;
            case LOOK -> cfg.myLookIcon;
        };

        int color = getColor(type);
        // Unpacks 0xRRGGBB into 0–1 channels; for example, 0xFF8800 gives r 1.0, g about 0.53, b
        // 0.
        float r = ((color >> 16) & 0xFF) / 255f;
        float g = ((color >> 8) & 0xFF) / 255f;
        float b = (color & 0xFF) / 255f;
        float a = hovered ? 1.0f : 0.7f;

        // Icons sit on the ring's middle radius, (32 + 90) / 2 = 61 pixels from the shifted
        // centre.
        int x = (int)(cx + Math.cos(angle) * radius);
        int y = (int)(cy + Math.sin(angle) * radius);

        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(x, y, 0);
        // The 1.2 scale makes the 20-pixel icon 24 pixels wide; drawing at -10 keeps it centred on
        // the translated point.
        if (hovered) ctx.method_51448().method_22905(1.2f, 1.2f, 1f);

        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.enableBlend();

        if (icon.base != null) {
            RenderSystem.setShaderColor(r, g, b, a);
            ctx.method_25290(icon.base, -10, -10, 0, 0, 20, 20, 20, 20);
        }

        // With a base present, the overlay is drawn white at the same alpha, so only the base
        // takes the type colour.
        if (icon.overlay != null) {
            if (icon.base == null) {
                RenderSystem.setShaderColor(r, g, b, a);
            } else {
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, a);
            }
            ctx.method_25290(icon.overlay, -10, -10, 0, 0, 20, 20, 20, 20);
        }

        // The tint is reset and the matrix popped, so later drawing is neither tinted nor offset.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        ctx.method_51448().method_22909();
    }

    private int getColor(PingType type) {
        var cfg = ModConfig.INSTANCE;
        return switch (type) {
            case GENERIC -> cfg.myGenericColor;
            case DANGER -> cfg.myDangerColor;
            case MINE -> cfg.myMineColor;
            case LOOK -> cfg.myLookColor;
        };
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
