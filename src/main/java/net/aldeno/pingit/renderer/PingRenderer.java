/*
 * Draws ping markers in two stages. At the end of world rendering, each active ping's position is
 * projected to screen pixels and stored on the ping. During HUD rendering those stored coordinates
 * are used to draw a tinted, distance-scaled icon and an optional distance label, and pings marked
 * not visible are skipped. Colors, icons and text settings come from the shared config, chosen by
 * ping type and by whether the local player owns the ping.
 */
package net.aldeno.pingit.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import net.aldeno.pingit.config.ModConfig;
import net.aldeno.pingit.ping.Ping;
import net.aldeno.pingit.ping.PingManager;
import net.aldeno.pingit.ping.PingType;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class PingRenderer {

    public static void register() {
        HudRenderCallback.EVENT.register(PingRenderer::onHudRender);
        WorldRenderEvents.END.register(context -> updatePingPositions(context.positionMatrix(), context.projectionMatrix(), context.camera()));
    }

    public static void updatePingPositions(Matrix4f modelViewMat, Matrix4f projMat, class_4184 camera) {
        class_310 client = class_310.method_1551();
        class_243 camPos = camera.method_19326();
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();

        for (Ping ping : PingManager.getActivePings()) {
            class_243 targetPos = ping.getPosition();

            // Subtracting the camera position gives the camera-relative vector that the two
            // matrices are applied to.
            Vector4f pos = new Vector4f(
                    (float) (targetPos.field_1352 - camPos.field_1352),
                    (float) (targetPos.field_1351 - camPos.field_1351),
                    (float) (targetPos.field_1350 - camPos.field_1350),
                    1.0f
            );

            pos.mul(modelViewMat);
            pos.mul(projMat);

            // Positive w means the point is in front of the camera; otherwise the ping is hidden.
            // Example: at width 1920, a normalized x of 0.5 maps to 1920 × 0.75 = 1440, and y is
            // flipped because screen rows grow downward.
            if (pos.w() > 0) {
                float x = width * (0.5f + (pos.x() / pos.w()) * 0.5f);
                float y = height * (0.5f - (pos.y() / pos.w()) * 0.5f);

                ping.setScreenData(x, y, true);
            } else {
                ping.setScreenData(0, 0, false);
            }
        }
    }

    private static void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        for (Ping ping : PingManager.getActivePings()) {
            if (!ping.isVisible()) continue;

            // Distance is measured from the camera, not the player, and pings beyond 256 blocks
            // are not drawn.
            double dist = client.field_1773.method_19418().method_19326().method_1022(ping.getPosition());
            if (dist > 256) continue;

            boolean isMine = ping.getOwner().equals(client.field_1724.method_5667());
            int color = getPingColor(ping.getType(), isMine);

            // The color is read as 0xRRGGBB: 0xFF8000 gives r 1.0, g about 0.5 and b 0.
            float r = ((color >> 16) & 0xFF) / 255.0f;
            float g = ((color >> 8) & 0xFF) / 255.0f;
            float b = (color & 0xFF) / 255.0f;


            context.method_51448().method_22903();
            context.method_51448().method_46416(ping.getScreenX(), ping.getScreenY(), 0);

            // Scale is 1 up to 20 blocks, then 20/dist with a floor of 0.6: at 40 blocks 0.5 is
            // raised to 0.6.
            float scale = (float) (20.0 / Math.max(20, dist));
            scale = Math.max(0.6f, scale);
            context.method_51448().method_22905(scale, scale, 1.0f);

            ModConfig.PingIcon icon = getPingIconData(ping, isMine);

            if (icon.base != null) {
                RenderSystem.setShaderColor(r, g, b, 1.0f);
                // The 16×16 texture is drawn centered on the translated point.
                context.method_25290(icon.base, -8, -8, 0, 0, 16, 16, 16, 16);
            }

            if (icon.overlay != null) {

                // An overlay on its own takes the ping color; over a base it is drawn untinted.
                if (icon.base == null) {
                    RenderSystem.setShaderColor(r, g, b, 1.0f);
                } else {
                    RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                }

                context.method_25290(icon.overlay, -8, -8, 0, 0, 16, 16, 16, 16);
            }

            // Resets the tint so later HUD drawing is not colored.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

            if (ModConfig.INSTANCE.showDistanceText) {
                String text = (int) dist + "m";

                int textWidth = client.field_1772.method_1727(text);

                int finalTextColor;
                if (ModConfig.INSTANCE.matchTextColorToPing) {
                    // Use the ping's dynamic color (already calculated above)
                    finalTextColor = color;
                } else {
                    // Otherwise use the static configured colors
                    finalTextColor = isMine ? ModConfig.INSTANCE.myTextColor : ModConfig.INSTANCE.otherTextColor;
                }

                // The label sits 9 units below the icon center, centered horizontally, inside the
                // scaled pose, so it shrinks with the icon.
                context.method_51433(client.field_1772, text, -textWidth / 2, 9, finalTextColor, true);
            }

            // Pops the pose pushed for this ping so translations and scales do not pile up across
            // pings.
            context.method_51448().method_22909();
        }
    }

    /**
     * The switch has a case for every PingType, so it needs no default.
     */
    public static ModConfig.PingIcon getPingIconData(Ping ping, boolean isMine) {
        ModConfig cfg = ModConfig.INSTANCE;

        return switch (ping.getType()) {
            case GENERIC -> isMine ? cfg.myGenericIcon : cfg.otherGenericIcon;
            case DANGER -> isMine ? cfg.myDangerIcon : cfg.otherDangerIcon;
            case MINE -> isMine ? cfg.myMineIcon : cfg.otherMineIcon;
            case LOOK -> isMine ? cfg.myLookIcon : cfg.otherLookIcon;
        };
    }

    /**
     * The default branch gives any type without its own case the generic colors.
     */
    private static int getPingColor(PingType type, boolean isMine) {
        ModConfig cfg = ModConfig.INSTANCE;

        return switch (type) {
            case DANGER -> isMine ? cfg.myDangerColor : cfg.otherDangerColor;
            case MINE -> isMine ? cfg.myMineColor : cfg.otherMineColor;
            case LOOK -> isMine ? cfg.myLookColor : cfg.otherLookColor;
            default -> isMine ? cfg.myGenericColor : cfg.otherGenericColor;
        };
    }

}
