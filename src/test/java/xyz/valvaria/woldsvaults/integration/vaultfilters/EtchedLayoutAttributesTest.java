/*
 * Checks the filter attributes in VaultAttribute.ATTRIBUTES against etched layout items and a gear
 * stack that holds a map tier. Each attribute reads the parameters of the layout kind it knows,
 * the stored value, or the map tier. create writes a layout item's tag, and values gathers every
 * non-null reading into a sorted string, so one assertion covers all 13 attributes. The rule test
 * builds an attribute from one item with readFrom, then checks appliesTo on others. It shows
 * matching at or above the read value and that a rule needs the same layout kind.
 */
package xyz.valvaria.woldsvaults.integration.vaultfilters;

import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import iskallia.vault.item.crystal.layout.ClassicCircleCrystalLayout;
import iskallia.vault.item.crystal.layout.ClassicPolygonCrystalLayout;
import iskallia.vault.item.crystal.layout.ClassicSpiralCrystalLayout;
import iskallia.vault.item.crystal.layout.CrystalLayout;
import net.joseph.vaultfilters.attributes.abstracts.VaultAttribute;
import iskallia.vault.gear.item.VaultGearItem;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.valvaria.woldsvaults.TestGame;
import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicRingsCrystalLayout;
import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicTunnelCrystalLayout;
import xyz.valvaria.woldsvaults.api.core.layout.impl.ClassicWaveCrystalLayout;
import xyz.valvaria.woldsvaults.init.ModItems;

import static org.junit.jupiter.api.Assertions.*;

class EtchedLayoutAttributesTest {
    private static final Map<String, VaultAttribute<?>> ATTRIBUTES = VaultAttribute.ATTRIBUTES;

    @BeforeAll
    static void start() {
        TestGame.start();
    }

    /** An etched layout item as the item keeps it: the layout as the vault mod writes it, and the value. */
    private static ItemStack create(CrystalLayout layout, int value) {
        ItemStack stack = new ItemStack(ModItems.LAYOUT_MODIFICATION);
        // The layout goes under layout and the integer under value, the two keys the attributes
        // are shown to read.
        stack.m_41784_().m_128365_("layout", CrystalLayout.write(layout));
        stack.m_41784_().m_128405_("value", value);
        return stack;
    }

    /** The value each registered attribute reads from the stack, leaving out those that read none. */
    private static String values(ItemStack stack) {
        // A TreeMap sorts the keys, so the string order is stable and the expected strings can be
        // written out literally.
        Map<String, Object> values = new TreeMap<>();
        ATTRIBUTES.forEach((key, attribute) -> {
            // Attributes that read null are left out, so an item with nothing readable gives {}.
            if (attribute.getValue(stack) != null) {
                values.put(key, attribute.getValue(stack));
            }
        });
        return values.toString();
    }

    @Test
    void registeredAttributesReadEachLayoutsParameters() throws Exception {
        // There are 13 attributes, and each needs a create.item_attributes entry in the English
        // lang file; the key is the failure message, so a missing entry names itself.
        assertEquals(13, ATTRIBUTES.size());
        try (InputStream in = getClass().getResourceAsStream("/assets/woldsvaults/lang/en_us.json")) {
            JsonObject lang = JsonParser.parseString(new String(in.readAllBytes())).getAsJsonObject();
            ATTRIBUTES.keySet().forEach(key -> assertTrue(lang.has("create.item_attributes." + key), key));
        }
        // The map stack has no layout and no value, so only map_tier reads anything.
        assertEquals("{map_tier=3}", values(map(3)));
        assertEquals("{etched_layout_circle_value=4, etched_layout_value=7}", values(create(new ClassicCircleCrystalLayout(4), 7)));
        // Polygon vertices read as a list.
        assertEquals("{etched_layout_polygon_value=[1, 2, 3], etched_layout_value=0}", values(create(new ClassicPolygonCrystalLayout(new int[]{1, 2, 3}), 0)));
        assertEquals("{etched_layout_spiral_value=9, etched_layout_value=1}", values(create(new ClassicSpiralCrystalLayout(9), 1)));
        assertEquals("{etched_layout_rings_interval=3, etched_layout_rings_radius=5, etched_layout_value=2}", values(create(new ClassicRingsCrystalLayout(5, 3), 2)));
        assertEquals("{etched_layout_tunnel_height=4, etched_layout_tunnel_interval=8, etched_layout_tunnel_width=6, etched_layout_value=3}", values(create(new ClassicTunnelCrystalLayout(6, 4, 8), 3)));
        // Wave frequency keeps its fraction, 0.5, while the other layout parameters are whole
        // numbers.
        assertEquals("{etched_layout_value=5, etched_layout_wave_amplitude=2, etched_layout_wave_frequency=0.5, etched_layout_wave_length=11}", values(create(new ClassicWaveCrystalLayout(11, 2, 0.5), 5)));
    }

    private static ItemStack map(int tier) {
        // A local gear item lets map() put vaultGearData on a stack, with the tier under the
        // woldsvaults:map_tier key.
        class MapItem extends Item implements VaultGearItem {
        }
        ItemStack stack = new ItemStack(new MapItem());
        CompoundTag gear = new CompoundTag();
        gear.m_128405_("woldsvaults:map_tier", tier);
        stack.m_41784_().m_128365_("vaultGearData", gear);
        return stack;
    }

    @Test
    void rulesMatchAtLeastTheirValueAndNeedTheLayout() {
        // A rule read from tunnel width 5 matches widths 5 and 6 but not 4, whatever the height
        // and interval, and does not match a rings layout.
        VaultAttribute<?> width = ATTRIBUTES.get("etched_layout_tunnel_width").readFrom(create(new ClassicTunnelCrystalLayout(5, 1, 1), 0));
        assertTrue(width.appliesTo(create(new ClassicTunnelCrystalLayout(5, 9, 9), 0)));
        assertTrue(width.appliesTo(create(new ClassicTunnelCrystalLayout(6, 1, 1), 0)));
        assertFalse(width.appliesTo(create(new ClassicTunnelCrystalLayout(4, 1, 1), 0)));
        assertFalse(width.appliesTo(create(new ClassicRingsCrystalLayout(9, 9), 0)));
        // A frequency rule of 0.5 matches 0.75 and not 0.25.
        VaultAttribute<?> frequency = ATTRIBUTES.get("etched_layout_wave_frequency").readFrom(create(new ClassicWaveCrystalLayout(1, 1, 0.5), 0));
        assertTrue(frequency.appliesTo(create(new ClassicWaveCrystalLayout(1, 1, 0.75), 0)));
        assertFalse(frequency.appliesTo(create(new ClassicWaveCrystalLayout(1, 1, 0.25), 0)));
        // A vertex rule of [3, 4] matches an equal list and not [3].
        VaultAttribute<?> vertices = ATTRIBUTES.get("etched_layout_polygon_value").readFrom(create(new ClassicPolygonCrystalLayout(new int[]{3, 4}), 0));
        assertTrue(vertices.appliesTo(create(new ClassicPolygonCrystalLayout(new int[]{3, 4}), 0)));
        assertFalse(vertices.appliesTo(create(new ClassicPolygonCrystalLayout(new int[]{3}), 0)));

        // Reading the circle attribute from a spiral layout gives null, so no rule is made.
        assertNull(ATTRIBUTES.get("etched_layout_circle_value").readFrom(create(new ClassicSpiralCrystalLayout(4), 0)));
        ItemStack noLayout = new ItemStack(ModItems.LAYOUT_MODIFICATION);
        // With neither layout nor value, nothing reads; with only value set, only
        // etched_layout_value reads.
        assertEquals("{}", values(noLayout));
        noLayout.m_41784_().m_128405_("value", 7);
        assertEquals("{etched_layout_value=7}", values(noLayout));
        // Another item with the same tags reads nothing, so the attributes depend on the item as
        // well as on the tags.
        ItemStack otherItem = new ItemStack(ModItems.SUPPLY_BOX);
        otherItem.m_41784_().m_128365_("layout", CrystalLayout.write(new ClassicRingsCrystalLayout(5, 3)));
        otherItem.m_41784_().m_128405_("value", 7);
        assertEquals("{}", values(otherItem));
    }
}
