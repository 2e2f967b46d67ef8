// Stand-in for Minecraft's SoundEvents (host class, served by no registry here): the sounds called,
// under ids of the stand-in's own.
package net.minecraft;

import com.google.common.collect.ImmutableList;
import java.util.stream.IntStream;

public final class class_3417 {
    public static final class_3414 field_19197 = class_3414.of("stand_in:sound_19197");
    public static final class_3414 field_14559 = class_3414.of("stand_in:sound_14559");
    public static final class_3414 field_14785 = class_3414.of("stand_in:sound_14785");
    public static final class_3414 field_14792 = class_3414.of("stand_in:sound_14792");
    /** The eight goat horn sounds. */
    public static final ImmutableList<class_6880.class_6883<class_3414>> field_39028 = IntStream.range(0, 8)
        .mapToObj(i -> new class_6880.class_6883<>(class_3414.of("item.goat_horn.sound." + i))).collect(ImmutableList.toImmutableList());
}
