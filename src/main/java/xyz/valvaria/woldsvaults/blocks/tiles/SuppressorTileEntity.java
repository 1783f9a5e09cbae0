/*
 * Stores, per block, an on/off flag and a block radius for each suppressor kind, plus a redstone
 * mode, and answers whether a kind of suppression covers a position. Callers use the static
 * isSuppressionActiveAround, which scans the chunks within four chunks of the position for these
 * block entities and asks each one isActive. isActive first applies the redstone gate and then
 * compares squared distance with squared range. A menu reads and writes the settings through a
 * flat integer data array, and the same settings are saved to and loaded from NBT.
 */
package xyz.valvaria.woldsvaults.blocks.tiles;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.Vec3;

import xyz.valvaria.woldsvaults.init.ModBlocks;

public class SuppressorTileEntity extends BlockEntity {

    /**
     * Mutable settings for one suppressor kind. Only setRange clamps, so the constructor stores
     * the enum defaults exactly as given.
     */
    public static class Config {
        private boolean enabled;
        private int range;

        public Config(boolean enabled, int range) {
            this.enabled = enabled;
            this.range = range;
        }

        public boolean isEnabled() { return enabled; }
        public void setEnabled(boolean enabled) { this.enabled = enabled; }
        public int getRange() { return range; }
        /**
         * Clamps to 1..64: 0 becomes 1, 100 becomes 64, 20 stays 20.
         */
        public void setRange(int range) { this.range = Math.max(1, Math.min(range, 64)); }
    }

    /**
     * Every type gets an entry in the constructor, so lookups by a non-null type always find a
     * config. The data array, isActive and the NBT code all share this map.
     */
    private final Map<SuppressorType, Config> suppressorConfigs = new EnumMap<>(SuppressorType.class);

    /**
     * Slot layout: index 2*i is the enabled flag of the i-th type and 2*i+1 is its range, with the
     * redstone slot after them. With five types, slots 0..9 hold configs and slot 10 holds the
     * mode.
     */
    private static final int REDSTONE_MODE_INDEX = SuppressorType.values().length * 2;
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            if (index == REDSTONE_MODE_INDEX) {
                return redstoneMode.ordinal();
            }
            // Example: index 7 gives type 3 (ABILITY), and because 7 is odd the slot is its range.
            SuppressorType type = getTypeFromIndex(index / 2);
            // Indices past the last type slot, such as 11 with five types, read as 0 instead of
            // throwing.
            if (type == null) return 0;
            Config config = suppressorConfigs.get(type);
            boolean isRange = (index % 2) != 0;
            if (isRange) {
                return config.getRange();
            } else {
                return config.isEnabled() ? 1 : 0;
            }
        }

        @Override
        public void m_8050_(int index, int value) {
            if (index == REDSTONE_MODE_INDEX) {
                // Unknown ordinals become IGNORE. This branch returns early because
                // setRedstoneMode already calls m_6596_ itself.
                setRedstoneMode(RedstoneMode.fromOrdinal(value));
                return;
            }
            SuppressorType type = getTypeFromIndex(index / 2);
            if (type == null) return;
            Config config = suppressorConfigs.get(type);
            boolean isRange = (index % 2) != 0;
            if (isRange) {
                config.setRange(value);
            } else {
                // Any nonzero value enables the kind, and range writes go through the 1..64 clamp.
                config.setEnabled(value != 0);
            }
            m_6596_();
        }

        @Override
        public int m_6499_() {
            // One past the redstone slot, so 11 slots for five types.
            return REDSTONE_MODE_INDEX + 1;
        }
    };

    public SuppressorTileEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.SUPPRESSOR_TILE_ENTITY_BLOCK_ENTITY_TYPE, pos, state);
        for (SuppressorType type : SuppressorType.values()) {
            suppressorConfigs.put(type, new Config(type.isDefaultEnabled(), type.getDefaultRange()));
        }
    }

    public ContainerData getDataAccess() {
        return this.dataAccess;
    }

    public Config getConfig(SuppressorType type) {
        return this.suppressorConfigs.get(type);
    }

    /**
     * Returns null outside the type list, and both data-array methods then do nothing.
     */
    private static SuppressorType getTypeFromIndex(int index) {
        SuppressorType[] values = SuppressorType.values();
        if (index >= 0 && index < values.length) {
            return values[index];
        }
        return null;
    }

    /**
     * The redstone gate comes before any config check. The block distance is compared with range
     * squared, so with range 16 a point 16 blocks away along one axis is covered but one 17 blocks
     * away is not. The Vec3 is turned into a BlockPos first, so fractional coordinates count as
     * their containing block.
     */
    public boolean isActive(SuppressorType type, Vec3 position) {
        if (!isRedstoneAllowed()) {
            return false;
        }
        Config config = suppressorConfigs.get(type);
        if (config == null || !config.isEnabled()) return false;
        return this.f_58858_.m_123331_(new BlockPos(position)) <= config.getRange() * config.getRange();
    }
    
    public static boolean isSuppressionActiveAround(Entity entity, SuppressorType type) {
        if (entity == null) return false;
        return isSuppressionActiveAround(entity.f_19853_, entity.m_20182_(), type);
    }
    
    public static boolean isSuppressionActiveAround(Level level, Vec3 pos, SuppressorType type) {
        ChunkPos entityChunk = new ChunkPos(new BlockPos(pos));
        // Four chunks is 64 blocks, which is the largest range setRange allows and the largest
        // default. So any suppressor whose range can reach pos sits inside this 9x9 chunk square.
        int chunkRadius = 4;

        for (int x = entityChunk.f_45578_ - chunkRadius; x <= entityChunk.f_45578_ + chunkRadius; x++) {
            for (int z = entityChunk.f_45579_ - chunkRadius; z <= entityChunk.f_45579_ + chunkRadius; z++) {
                LevelChunk chunk = level.m_7726_().m_7131_(x, z);
                // Null chunks are skipped, so suppressors in chunks the lookup does not return
                // have no effect.
                if (chunk != null) {
                    for (BlockEntity tile : chunk.m_62954_().values()) {
                        if (tile instanceof SuppressorTileEntity suppressor) {
                            // Checking the tile's level keeps suppressors from another level from
                            // matching. The scan stops at the first active one.
                            if (suppressor.m_58904_() == level && suppressor.isActive(type, pos)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The mode is stored by enum constant name. A name that no longer matches falls back to
        // IGNORE when loading.
        tag.m_128359_("RedstoneMode", this.redstoneMode.name());
        for (Map.Entry<SuppressorType, Config> entry : suppressorConfigs.entrySet()) {
            CompoundTag configTag = new CompoundTag();
            configTag.m_128379_("Enabled", entry.getValue().isEnabled());
            configTag.m_128405_("Range", entry.getValue().getRange());
            // Each kind's config is nested under its serialized name.
            tag.m_128365_(entry.getKey().getSerializedName(), configTag);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key keeps the current mode.
        if (tag.m_128441_("RedstoneMode")) {
            try {
                this.redstoneMode = RedstoneMode.valueOf(tag.m_128461_("RedstoneMode"));
            } catch (IllegalArgumentException e) {
                this.redstoneMode = RedstoneMode.IGNORE;
            }
        }
        for (SuppressorType type : SuppressorType.values()) {
            // Kinds absent from the tag keep their defaults, and loaded ranges pass through the
            // setRange clamp.
            if (tag.m_128441_(type.getSerializedName())) {
                CompoundTag configTag = tag.m_128469_(type.getSerializedName());
                Config config = suppressorConfigs.get(type);
                config.setEnabled(configTag.m_128471_("Enabled"));
                config.setRange(configTag.m_128451_("Range"));
            }
        }
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * The declaration order sets each kind's data-array slots, and the serialized names are the
     * NBT keys, so reordering or renaming changes both.
     */
    public enum SuppressorType {
        MAGNET("magnet_suppressor", "Magnet", true, 16),
        BACKPACKS("bag_suppressor", "Backpack", true, 16),
        HAMMER("hammer_suppressor", "Hammer", true, 16),
        ABILITY("ability_suppressor", "Abilities", true, 16),
        ENDER("enderman_suppressor", "Endermen", true, 64);

        private final String serializedName;
        private final String title;
        private final boolean defaultEnabled;
        private final int defaultRange;

        SuppressorType(String serializedName, String title, boolean defaultEnabled, int defaultRange) {
            this.serializedName = serializedName;
            this.defaultEnabled = defaultEnabled;
            this.defaultRange = defaultRange;
            this.title = title;
        }

        public String getSerializedName() {
            return serializedName;
        }
        public String getTitle() { return this.title; }
        public boolean isDefaultEnabled() { return defaultEnabled; }
        public int getDefaultRange() { return defaultRange; }
    }

    public enum RedstoneMode {
        IGNORE("Ignore"),
        DISABLED_ON_POWER("Disable on Power"),
        ACTIVE_ON_POWER("Enable on Power");

        private final String label;

        RedstoneMode(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Out-of-range ordinals, including negatives, map to IGNORE.
         */
        public static RedstoneMode fromOrdinal(int ordinal) {
            RedstoneMode[] values = values();
            return ordinal >= 0 && ordinal < values.length ? values[ordinal] : IGNORE;
        }
    }

    private RedstoneMode redstoneMode = RedstoneMode.IGNORE;

    public RedstoneMode getRedstoneMode() {
        return redstoneMode;
    }
    
    public void setRedstoneMode(RedstoneMode redstoneMode) {
        // A null argument becomes IGNORE, so the switch in isRedstoneAllowed always gets a
        // constant.
        this.redstoneMode = redstoneMode == null ? RedstoneMode.IGNORE : redstoneMode;
        this.m_6596_();
    }

    public boolean isPowered() {
        // Without a level the block counts as unpowered. Then ACTIVE_ON_POWER blocks all
        // suppression and DISABLED_ON_POWER allows it.
        if (this.f_58857_ == null) {
            return false;
        }
        return this.f_58857_.m_46753_(this.f_58858_);
    }

    public boolean isRedstoneAllowed() {
        // IGNORE always allows suppression, DISABLED_ON_POWER allows it only while unpowered, and
        // ACTIVE_ON_POWER allows it only while powered.
        return switch (this.redstoneMode) {
            case IGNORE -> true;
            case DISABLED_ON_POWER -> !this.isPowered();
            case ACTIVE_ON_POWER -> this.isPowered();
        };
    }
}
