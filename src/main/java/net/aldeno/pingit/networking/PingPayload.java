/*
 * Network packet carrying one ping as a world position, the owner's UUID and the ping type's name,
 * with a fixed packet ID and a codec that writes and reads the three fields.
 */
package net.aldeno.pingit.networking;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PingPayload(class_243 pos, UUID owner, String type) implements class_8710 {
    public static final class_8710.class_9154<PingPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("pingit", "ping_packet"));

    /**
     * The order of the field pairs fixes the wire order, and the constructor reference rebuilds
     * the record from the three decoded values.
     */
    public static final class_9139<class_9129, PingPayload> CODEC = class_9139.method_56436(
            class_9135.method_56368(class_243.field_38277),
            PingPayload::pos,
            class_4844.field_48453,
            PingPayload::owner,
            class_9135.field_48554,
            PingPayload::type,
            PingPayload::new
    );

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
