/*
 * Tests the artisan station's modification buttons and states, and the crystal workbench's MISC
 * socket, preview and tabs. Each test gets its own OptionsCanvas, which records draws, and an
 * OptionsInput fed scroll events; assertions compare recorded items, fills and labels by value and
 * position. join gives a player, a MISC socket, an empty workspace, one material entry for
 * UNUSUAL_FOCUS and a stash of 4 for the local player; leave clears those static maps and the
 * craftable augments and restores the local player, which some tests set to null.
 */
package xyz.valvaria.woldsvaults;

import java.lang.reflect.*;
import java.util.*;

import iskallia.vault.block.entity.CrystalWorkbenchWorkspace;
import iskallia.vault.block.entity.CrystalWorkbenchWorkspace.Socket;
import iskallia.vault.client.gui.screen.block.artisan.*;
import iskallia.vault.client.gui.screen.block.crystal.*;
import iskallia.vault.client.gui.screen.options.ui.*;
import iskallia.vault.container.CrystalWorkbenchContainer;
import iskallia.vault.container.VaultArtisanStationContainer;
import iskallia.vault.container.crystal.*;
import iskallia.vault.container.crystal.CrystalWorkbenchPreview.*;
import iskallia.vault.gear.crafting.recipe.VaultForgeRecipe;
import iskallia.vault.gear.modification.*;
import iskallia.vault.init.ModSlotIcons;
import iskallia.vault.item.CompanionItem;
import iskallia.vault.recipe.anvil.*;
import iskallia.vault.stash.StationStash;
import iskallia.vault.world.theme.ThemeSeries;

import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import xyz.valvaria.vhapi.api.events.vault.ClientVaultEvents;
import xyz.valvaria.woldsvaults.init.ModGearModifications;
import xyz.valvaria.woldsvaults.init.ModItems;

import static org.junit.jupiter.api.Assertions.*;
import static xyz.valvaria.woldsvaults.init.ModGearModifications.*;

class WorkstationsTest {
    private final OptionsCanvas canvas = new OptionsCanvas();
    private final OptionsInput input = new OptionsInput();
    /**
     * The stub container fixes the stock view at 2 unusual focus plus 10, 5 and false, and m_6875_
     * answers true for any player.
     */
    private final ArtisanActionStates states = new ArtisanActionStates(new VaultArtisanStationContainer(0) {
        @Override
        public GearModificationAction.Stock stockView() {
            return new GearModificationAction.Stock(Map.of(ModItems.UNUSUAL_FOCUS, 2L), 10, 5, false);
        }

        @Override
        public boolean m_6875_(Player player) {
            return true;
        }
    });
    private ServerPlayer player;
    private LocalPlayer local;
    private Socket misc;
    private CrystalWorkbenchWorkspace workspace;

    @BeforeEach
    void join() {
        player = TestGame.join(0, 64, 0);
        local = Minecraft.m_91087_().f_91074_;
        misc = Socket.valueOf("MISC");
        workspace = new CrystalWorkbenchWorkspace();
        // UNUSUAL_FOCUS is the only material given an action here, which is why the blazing state
        // later reports Unknown material.
        GearModificationAction.BY_MATERIAL.put(ModItems.UNUSUAL_FOCUS, new GearModificationAction(2, false, 3, 1));
        // The stash of 4 for the local player is what the unusual state reports as stash().
        StationStash.STASHES.put(local, Map.of(ModItems.UNUSUAL_FOCUS, 4L));
    }

    @AfterEach
    void leave() {
        GearModificationAction.BY_MATERIAL.clear();
        StationStash.STASHES.clear();
        CrystalWorkbenchAugments.CRAFTABLE.clear();
        // Put back because tests set f_91074_ to null to check behaviour without a client player.
        Minecraft.m_91087_().f_91074_ = local;
        TestGame.leave(player);
    }

    /**
     * Sets a new stack into the socket's slot and returns that exact stack so tests can compare
     * identity.
     */
    private ItemStack put(Socket socket, Item item) {
        ItemStack stack = new ItemStack(item);
        workspace.m_6836_(socket.slot(), stack);
        return stack;
    }

    /**
     * Each step ends the input frame before a scroll of -1 at (20, 110); clearing drawn afterwards
     * leaves only what the next draw records.
     */
    private void scrollDown(int times) {
        for (int i = 0; i < times; i++) {
            input.endFrame();
            input.mouseScrolled(20, 110, -1);
        }
        canvas.drawn.clear();
    }

    /**
     * Items drawn on one row, in recorded order; rows are matched by exact y value.
     */
    private List<Object> items(float y) {
        return canvas.drawn.stream().filter(d -> d.what() instanceof Item && d.y() == y).map(OptionsCanvas.Drawn::what).toList();
    }

    /**
     * x positions of Integer fills on one row, in recorded order.
     */
    private List<Float> fills(float y) {
        return canvas.drawn.stream().filter(d -> d.what() instanceof Integer && d.y() == y).map(OptionsCanvas.Drawn::x).toList();
    }

    private boolean drew(Object what, float x, float y) {
        return canvas.drawn.stream().anyMatch(d -> d.what().equals(what) && d.x() == x && d.y() == y);
    }

    @Test
    void catalogueListsEachModModificationOnce() throws ReflectiveOperationException {
        // The order is fixed: unusual, freeze all, map tier, blazing, weapon type.
        List<GearModification> mods = ModGearModifications.getWoldGearModifications();
        assertEquals(List.of(UNUSUAL_GEAR_MODIFICATION, FREEZE_ALL_GEAR_MODIFICATION, MAP_TIER_MODIFICATION,
                BLAZING_GEAR_MODIFICATION, WEAPON_TYPE_MODIFICATION), mods);
        // Each listed modification must be the very instance registered under its own name.
        mods.forEach(mod -> assertSame(mod, GearModificationRegistry.REGISTRY.getValue(mod.getRegistryName())));
        List<ArtisanActions.Action> buttons = ArtisanActions.buttons();
        assertEquals(mods, buttons.stream().map(ArtisanActions.Action::modification).toList());
        // Index 2 is map tier, named map_tier_focus and shown with MAP_TIER_FOCUS.
        assertEquals(List.of("map_tier_focus", ModItems.MAP_TIER_FOCUS), List.of(buttons.get(2).name(), buttons.get(2).item()));
        // Catalogue is a nested class read through reflection; its private static ALL must equal
        // the button list.
        Class<?> catalogue = Class.forName(ArtisanActions.class.getName() + "$Catalogue");
        Field all = catalogue.getDeclaredField("ALL");
        all.setAccessible(true);
        assertEquals(buttons, all.get(null));
        // The hook is matched by name suffix, so any prefix in front of
        // woldsVaults$addWoldModificationActions still matches.
        Method hook = Arrays.stream(catalogue.getDeclaredMethods())
                .filter(m -> m.getName().endsWith("woldsVaults$addWoldModificationActions")).findFirst().orElseThrow();
        hook.setAccessible(true);
        // Invoking the hook again with a null argument must leave the buttons unchanged, so repeat
        // calls add no duplicates.
        hook.invoke(null, (Object) null);
        assertEquals(buttons, ArtisanActions.buttons());
    }

    @Test
    void refreshAndFocusBuildStatesFromTheCheck() {
        ArtisanActionState focused = states.focus(MAP_TIER_MODIFICATION);
        assertEquals("woldsvaults:map_tier", focused.id());
        // A second focus on the same modification returns the same state object.
        assertSame(focused, states.focus(MAP_TIER_MODIFICATION));
        ItemStack gear = new ItemStack(new Item());
        gear.m_41784_().m_128405_("potential", 5);
        states.refresh(gear, 0L);
        // The client player is removed after refresh, and every mod modification still has a
        // state, so focus serves what refresh built.
        Minecraft.m_91087_().f_91074_ = null;
        ModGearModifications.getWoldGearModifications().forEach(mod -> assertNotNull(states.focus(mod)));
        ArtisanActionState unusual = states.focus(UNUSUAL_GEAR_MODIFICATION);
        // focusHave 2 comes from the stub stock view, stash 4 from STASHES and costPlating 3
        // matches the 3 given to the action in join.
        assertEquals(List.of("woldsvaults:unusual", ModItems.UNUSUAL_FOCUS, 2L, 4L, true, 3, "gear_modification.woldsvaults.unusual"),
                List.of(unusual.id(), unusual.material().m_41720_(), unusual.focusHave(), unusual.stash(), unusual.usable(),
                        unusual.costPlating(), unusual.description().getString()));
        assertEquals("Unknown material", states.focus(BLAZING_GEAR_MODIFICATION).error().getString());
    }

    @Test
    void focusButtonsDrawModButtonsWhereHostHasAState() {
        // An empty stack is enough here; the positions below are where each mod button is drawn.
        states.refresh(ItemStack.f_41583_, 0L);
        ArtisanFocusButtons buttons = new ArtisanFocusButtons(canvas, input);
        buttons.draw(states, 0L);
        assertTrue(drew(ModItems.UNUSUAL_FOCUS, 125f, 116f) && drew(ModItems.MAP_TIER_FOCUS, 68f, 82f) && drew(ModItems.WEAPON_TYPE_FOCUS, 68f, 112f));
        Minecraft.m_91087_().f_91074_ = null;
        // With no container and no client player, refresh leaves no state, and draw records
        // nothing at all.
        ArtisanActionStates noPlayer = new ArtisanActionStates(null);
        noPlayer.refresh(ItemStack.f_41583_, 0L);
        canvas.drawn.clear();
        buttons.draw(noPlayer, 0L);
        assertEquals(List.of(), canvas.drawn);
    }

    @Test
    void containerPlacesMiscAndKeepsACompanionThere() {
        // MISC sits at (8, 33) and shows the card upgrade icon when empty.
        assertArrayEquals(new int[] {8, 33}, CrystalWorkbenchContainer.socketPositions().get(misc));
        assertSame(ModSlotIcons.CARD_UPGRADE_NO_ITEM, CrystalWorkbenchContainer.socketIcon(misc));
        CrystalWorkbenchContainer container = new CrystalWorkbenchContainer(0, workspace) {
            @Override
            public boolean m_6875_(Player player) {
                return true;
            }
        };
        put(Socket.SEAL, new Item());
        ItemStack companion = put(misc, new CompanionItem());
        // The seal is used up while the companion stays; m_8020_(6) returning it shows that slot 6
        // is the slot put wrote for MISC.
        container.useWhatWentOn();
        assertTrue(workspace.socket(Socket.SEAL).m_41619_());
        assertSame(companion, workspace.m_8020_(6));
        // The companion that stays is tagged with companionCooldown.
        assertTrue(companion.m_41784_().m_128471_("companionCooldown"));
        put(misc, new Item());
        // An ordinary item in MISC is used up, leaving the socket empty.
        container.useWhatWentOn();
        assertTrue(workspace.socket(misc).m_41619_());
    }

    @Test
    void previewAppliesTheMiscItemAndAsksWhyItIsRefused() {
        Item map = new Item();
        Item refused = new Item();
        ItemStack extra = new ItemStack(new Item());
        ItemStack crystal = new ItemStack(new Item());
        workspace.m_6836_(0, crystal);
        // The listener sets refused only for the refused item and passes any other reason through
        // unchanged.
        ClientVaultEvents.SOCKET_REFUSAL_EVENT.register(data -> data.setReason(data.item.m_41720_() == refused ? "refused" : data.getReason()));
        AnvilRecipe recipe = new AnvilRecipe() {
            @Override
            public Optional<AnvilExecutor.Application> apply(ItemStack target, ItemStack item) {
                ItemStack output = target.m_41777_();
                output.m_41784_().m_128379_("mapped", true);
                return item.m_41720_() == map ? Optional.of(new AnvilExecutor.Application(output, List.of(extra))) : Optional.empty();
            }

            @Override
            public void onRegisterJEI(IRecipeRegistration registry) {
            }
        };
        AnvilExecutor.RECIPES.add(recipe);
        try {
            // With MISC empty the result is an empty stack, nothing changed, and the MISC socket
            // reads EMPTY.
            Outcome empty = CrystalWorkbenchPreview.compute(player, workspace);
            assertEquals(List.of(true, false, SocketState.EMPTY),
                    List.of(empty.result().m_41619_(), empty.report().changed(), empty.report().sockets().get(misc.ordinal())));
            put(misc, map);
            Outcome outcome = CrystalWorkbenchPreview.compute(player, workspace);
            // The preview tags its copy, while the crystal in slot 0 stays without mapped.
            assertEquals(List.of(true, false, List.of(extra), true, new SocketState(true, true, "")),
                    List.of(outcome.result().m_41784_().m_128471_("mapped"), crystal.m_41784_().m_128471_("mapped"), outcome.extras(),
                            outcome.report().changed(), outcome.report().sockets().get(misc.ordinal())));
            put(misc, refused);
            assertEquals(new SocketState(true, false, "refused"),
                    CrystalWorkbenchPreview.compute(player, workspace).report().sockets().get(misc.ordinal()));
            // Called directly with the map, which the listener does not mark, this reason is
            // returned.
            assertEquals("This modifier doesn't fit on this crystal", CrystalWorkbenchPreview.socketRefusalReason(misc, new ItemStack(map), crystal));
        } finally {
            // The test recipe is taken out of the shared RECIPES list even when an assertion
            // fails.
            AnvilExecutor.RECIPES.remove(recipe);
        }
    }

    @Test
    void modifyTabHintsAtMiscColoursSocketsAndSkipsGodSocket() {
        put(Socket.OBJECTIVE_MODIFIER, new Item());
        put(Socket.CAPSTONE, new Item());
        new CrystalModifyTab(canvas, workspace).draw(null, 0L);
        // The two fills follow the filled objective modifier and capstone sockets, and the MISC
        // hint text is drawn at (8, 53).
        assertTrue(drew(0xFFA996CA, 116f, 33f) && drew(0xFFFFBA00, 62f, 54f)
                && drew("Insert a Vault Map, Concealed Chaos, Crystal Duller or Etched Vault Layout to modify the crystal", 8f, 53f));
        // No Integer fill is recorded at x 80.
        assertTrue(canvas.drawn.stream().noneMatch(d -> d.what() instanceof Integer && d.x() == 80f));
    }

    @Test
    void craftTabShowsThreeRowsOfSevenAndScrollsByRows() {
        List<Item> outputs = new ArrayList<>();
        List<VaultForgeRecipe> recipes = new ArrayList<>();
        // 30 recipes make five rows of seven: 0-6, 7-13, 14-20, 21-27 and 28-29.
        for (int i = 0; i < 30; i++) {
            outputs.add(new Item());
            recipes.add(new VaultForgeRecipe(null, new ItemStack(outputs.get(i))));
        }
        CrystalCraftTab tab = new CrystalCraftTab(canvas, input);
        tab.setRecipes(recipes);
        tab.draw(0L);
        // Before scrolling, the third visible row at y 113 holds recipes 14-20, so rows start at 0
        // and y 69, 91 and 113 are 22 apart.
        assertEquals(outputs.subList(14, 21), items(113f));
        // A 2-wide fill at x 164 spans 66, which is three rows of 22.
        assertTrue(canvas.drawn.contains(new OptionsCanvas.Drawn(0x44000000, 164f, 68f, 2f, 66f)));
        scrollDown(1);
        tab.draw(0L);
        // One scroll step moves the view down one row, putting 7-13 at the top.
        assertEquals(outputs.subList(7, 14), items(69f));
        scrollDown(4);
        tab.draw(0L);
        // Four more steps would reach row 5, but the view stops with rows 2-4 visible, so 28-29
        // fill the bottom row.
        assertEquals(outputs.subList(28, 30), items(113f));
    }

    @Test
    void augmentsTabAddsAScrollableOverflowRow() {
        for (int i = 0; i < 23; i++) {
            // The third ThemeSeries argument is true only for indexes 19 to 22.
            CrystalWorkbenchAugments.CRAFTABLE.add(new ThemeSeries("series" + i, i, i >= 19));
        }
        CrystalAugmentsTab tab = new CrystalAugmentsTab(canvas, input);
        tab.draw(0L);
        // The first draw gives fills at eight columns 22 apart from 11 to 165, plus a second fill
        // at 165.
        assertEquals(List.of(11f, 33f, 55f, 77f, 99f, 121f, 143f, 165f, 165f), fills(109f));
        scrollDown(3);
        tab.draw(0L);
        // After three scroll steps the row at y 109 holds fills at 11, 33, 55 and 165.
        assertEquals(List.of(11f, 33f, 55f, 165f), fills(109f));
    }
}
