/*
 * Supplies one class whose overrides give small fixed answers to several composition, drawing,
 * indication and magnifier interfaces, plus a companion holding shared singleton instances,
 * alignment constants and static helpers. Those helpers read a system property through cached
 * reflection, remove an entry from a persistent linked set with a compare-and-set retry loop,
 * parse resource hook entries from preferences, classify punctuation, move a group between two
 * slot table writers, and run a block under a read-observing snapshot. State shared across calls
 * lives outside the class: HookSettings.instance, the reflection caches in LayoutProperties and
 * DisplayListAccess, and RecomposerRegistry.runningRecomposers.
 */
package app.ui.hook

import a.Marker
import a2.CoreUtils
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Magnifier
import androidx.lifecycle.h0_2
import b0.ComposerHandle
import b0.DefaultComposer
import b0.GroupAnchor
import b0.RecomposerRegistry
import b0.SlotTableWriter
import b0.ValueState
import d1.SlotIdSet
import d1.SlotReusePolicy
import e1.LocalKey
import e1.LocalReadScope
import f0.TrieMap
import app.config.NodeDrawScope
import coroutines.ContextKey
import g0.LinkPair
import g0.OrderedSet
import g1.DisplayListAccess
import g1.LayoutProperties
import i4.HookSettings
import i4.ResourceHook
import java.lang.reflect.Field
import java.lang.reflect.Method
import k0.MutableStateSnapshot
import k0.ObserverSnapshot
import k0.SnapshotGlobals
import k0.StateSnapshot
import l.DebugIndicationDrawer
import l.IndicationDrawer
import l.IndicationSource
import l.MagnifierFactory
import l.MagnifierHandle
import l.MagnifierSettings
import l.MagnifierWrapper
import m.StateCallback
import m0.BiasPoint
import m0.HorizontalBias
import m0.VerticalBias
import n.HoverCollector
import n.InteractionEvents
import n1.TextStyleSpec
import o.Insets
import q.Cancellable
import q.RecomposerEntry
import q0.SizeValue
import s1.DrawCallback
import t0.DrawContentScope
import u.SlotTables
import w3.RuntimeUtils
import z1.DensityScale

/**
 * Every override returns a fixed answer or does a single fixed step, so any instance can serve as
 * any of these interfaces, and the companion instances differ only by identity.
 */
class HookHelper() : ContextKey, SlotReusePolicy, LocalReadScope, DrawCallback, IndicationSource,
    IndicationDrawer, MagnifierFactory, StateCallback, Cancellable {

    /**
     * Ignores its argument and delegates to the no-argument constructor, like the other secondary
     * constructors.
     */
    constructor(value: Int) : this()

    constructor(value: Any?) : this()

    /**
     * The padding and text style arguments are not stored, so the object built here is identical
     * to one from the primary constructor.
     */
    constructor(
        categoryPadding: Insets,
        categoryTextStyle: TextStyleSpec,
        padding: Insets,
        titleTextStyle: TextStyleSpec,
        summaryTextStyle: TextStyleSpec
    ) : this()

    /**
     * Returning false for every pair means no slot is ever treated as reusable for a different id.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        return false
    }

    /**
     * Yields the key's defaultFactory() result directly and never looks up a provided value.
     */
    override fun LocalKey.readCurrent(): Any? {
        return defaultFactory()
    }

    /**
     * Builds the remembered indication drawer with a fixed group structure: each
     * startReplaceableGroup is paired with an endGroup, and the outermost group opened first is
     * the last one closed. A remembered value identical to keyToken means the slot is still empty
     * and a new object must be stored.
     */
    override fun rememberDrawer(interactionSource: InteractionEvents, composer: ComposerHandle): IndicationDrawer {
        val composerImpl = composer as DefaultComposer
        // Group keys identify the remembered slots inside the composition
        composerImpl.startReplaceableGroup(1683566979)
        // Pressed and focused state are collected outside the inner hover group, in the same order
        // on every pass.
        val isPressed = RuntimeUtils.collectPressedState(interactionSource, composerImpl, 0)
        composerImpl.startReplaceableGroup(1206586544)
        composerImpl.startReplaceableGroup(-492369756)
        // The hover flag is created once as mutableStateOf(false) and reused on later passes.
        var hovered = composerImpl.rememberedValue()
        if (hovered === keyToken) {
            hovered = CoreUtils.mutableStateOf(false)
            composerImpl.updateRememberedValue(hovered)
        }
        composerImpl.endGroup(false)
        val isHovered = hovered as ValueState
        composerImpl.startReplaceableGroup(511388516)
        // The non-short-circuit or makes both changed() calls run on every pass, so the sequence
        // of composer calls stays the same whatever the first one reports.
        val changed = composerImpl.changed(interactionSource) or composerImpl.changed(isHovered)
        var collector = composerImpl.rememberedValue()
        // The collector is rebuilt whenever the interaction source or the hover state object
        // changes, so it never keeps writing into a stale state.
        if (changed || collector === keyToken) {
            collector = HoverCollector(interactionSource, isHovered, null)
            composerImpl.updateRememberedValue(collector)
        }
        composerImpl.endGroup(false)
        @Suppress("UNCHECKED_CAST")
        val effect = collector as (Any?, Any?) -> Any?
        RuntimeUtils.launchEffect(interactionSource, effect, composerImpl)
        composerImpl.endGroup(false)
        val isFocused = RuntimeUtils.collectFocusedState(interactionSource, composerImpl, 0)
        composerImpl.startReplaceableGroup(1157296644)
        val sourceChanged = composerImpl.changed(interactionSource)
        var drawer = composerImpl.rememberedValue()
        // The drawer depends only on the interaction source; the three state objects it receives
        // are themselves tracked by the composition, so their later values reach the same drawer.
        if (sourceChanged || drawer === keyToken) {
            drawer = DebugIndicationDrawer(isPressed, isHovered, isFocused)
            composerImpl.updateRememberedValue(drawer)
        }
        composerImpl.endGroup(false)
        val result = drawer as DebugIndicationDrawer
        composerImpl.endGroup(false)
        return result
    }

    override fun cancel() {
    }

    /**
     * Clearing the set leaves no slot retained for reuse.
     */
    override fun retainSlots(slotIds: SlotIdSet) {
        slotIds.clear()
    }

    /**
     * Text-default settings get a plain Magnifier on the view. Any other settings go through
     * Magnifier.Builder, which exists from Android API 29, and a setter is called only for values
     * that are specified.
     */
    override fun createMagnifier(
        style: MagnifierSettings,
        view: View,
        density: DensityScale,
        initialZoom: Float
    ): MagnifierHandle {
        val magnifier: MagnifierWrapper
        if (style == MagnifierSettings.textDefault) {
            magnifier = MagnifierWrapper(Magnifier(view))
        } else {
            // The configured size is converted through the density before it is checked against
            // UNSPECIFIED.
            val size = density.toSize(style.size)
            // Corner radius and elevation are converted from NaN, and the checks below apply them
            // only if the conversion yields a non-NaN value.
            val cornerRadius = density.toPx(Float.NaN)
            val elevation = density.toPx(Float.NaN)
            val builder = Magnifier.Builder(view)
            // Width and height are rounded to whole pixels, for example 40.6 by 20.2 gives 41 by
            // 20.
            if (size != SizeValue.UNSPECIFIED) {
                builder.setSize(
                    RuntimeUtils.roundToInt(SizeValue.width(size)),
                    RuntimeUtils.roundToInt(SizeValue.height(size))
                )
            }
            if (!cornerRadius.isNaN()) {
                builder.setCornerRadius(cornerRadius)
            }
            if (!elevation.isNaN()) {
                builder.setElevation(elevation)
            }
            if (!initialZoom.isNaN()) {
                builder.setInitialZoom(initialZoom)
            }
            // Clipping is enabled on every builder-made magnifier, whatever the settings.
            builder.setClippingEnabled(true)
            magnifier = MagnifierWrapper(builder.build())
        }
        return magnifier
    }

    /**
     * Draws only the content and no indication overlay; the receiver must be a NodeDrawScope or
     * the cast throws.
     */
    override fun DrawContentScope.drawIndication() {
        (this as NodeDrawScope).drawContent()
    }

    override fun canUpdateZoom(): Boolean {
        return true
    }

    /**
     * Double-checked creation of the shared settings: the first read skips the lock when an
     * instance exists, and the recheck under the lock stops a caller that waited on the same lock
     * from creating a second instance.
     */
    fun obtainSettings(context: Context): HookSettings {
        val current = HookSettings.instance
        if (current != null) {
            return current
        }
        synchronized(this) {
            val existing = HookSettings.instance
            if (existing != null) {
                return existing
            }
            val created = HookSettings(context)
            HookSettings.instance = created
            return created
        }
    }

    companion object {
        @JvmField
        val instance = HookHelper()

        @JvmField
        val instanceJ = HookHelper()

        @JvmField
        val instanceK = HookHelper()

        /**
         * rememberDrawer treats a remembered value identical to this object as an empty slot.
         */
        @JvmField
        val keyToken = Marker(29)

        @JvmField
        val instanceM = HookHelper()

        @JvmField
        val instanceN = HookHelper()

        @JvmField
        val emptyPersistentMap = h0_2(4)

        @JvmField
        val emptyPersistentMapAlt = h0_2(5)

        @JvmField
        val instanceQ = HookHelper()

        @JvmField
        val instanceR = HookHelper()

        @JvmField
        val instanceS = HookHelper()

        @JvmField
        val instanceT = HookHelper()

        /** Marks the missing neighbour at either end of an ordered set's chain. */
        @JvmField
        val absentValue = HookHelper()

        @JvmField
        val instanceV = HookHelper()

        @JvmField
        val instanceW = HookHelper()

        @JvmField
        val instanceX = HookHelper()

        @JvmField
        val instanceY = HookHelper()

        @JvmField
        val topStart = BiasPoint(-1.0f, -1.0f)

        @JvmField
        val centerStart = BiasPoint(-1.0f, 0.0f)

        @JvmField
        val center = BiasPoint(0.0f, 0.0f)

        @JvmField
        val bottomEnd = BiasPoint(1.0f, 1.0f)

        @JvmField
        val top = VerticalBias(-1.0f)

        @JvmField
        val centerVertically = VerticalBias(0.0f)

        @JvmField
        val start = HorizontalBias(-1.0f)

        @JvmField
        val centerHorizontally = HorizontalBias(0.0f)

        @JvmField
        val end = HorizontalBias(1.0f)

        @JvmField
        val instanceA = HookHelper()

        @JvmField
        val instanceB = HookHelper()

        @JvmStatic
        fun isDebugLayoutEnabled(): Boolean {
            // Starts false, so any failure in lookup or invocation reports the flag as off.
            var enabled = false
            try {
                // The SystemProperties class and its getBoolean method are looked up once and
                // cached in LayoutProperties for later calls.
                if (LayoutProperties.systemPropertiesClass == null) {
                    val cls = Class.forName("android.os.SystemProperties")
                    LayoutProperties.systemPropertiesClass = cls
                    LayoutProperties.getBooleanMethod =
                        cls.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                }
                val getBoolean = LayoutProperties.getBooleanMethod
                val result: Any? = if (getBoolean != null) {
                    // Static method, so the receiver is null; the property is read with false as
                    // its default.
                    getBoolean.invoke(null, "debug.layout", false)
                } else {
                    null
                }
                // A result that is null or not a Boolean leaves enabled at false.
                val flag = result as? Boolean
                if (flag != null) {
                    enabled = flag
                }
            } catch (e: Exception) {
            }
            return enabled
        }

        /** Removes [entry] from the running set, retrying until the state update succeeds. */
        @JvmStatic
        fun removeRunning(entry: RecomposerEntry?) {
            var oldValue: Any?
            var updated: OrderedSet
            // Lock-free update: each pass reads the current set, builds a copy without the entry
            // and tries to swap it in with updateState; if another writer changed the state in
            // between, the swap fails and the loop rebuilds from the new value.
            do {
                val state = RecomposerRegistry.runningRecomposers
                oldValue = state.value
                updated = oldValue as OrderedSet
                // The set stores each element in a persistent hash map under a LinkPair of its
                // previous and next elements, with absentValue marking both chain ends.
                var map = updated.hashMap
                val links = map.get(entry) as LinkPair?
                if (links != null) {
                    // A null entry hashes to 0, matching the lookup by key just above.
                    val hash = entry?.hashCode() ?: 0
                    val root = map.node
                    val newRoot = root.remove(hash, 0, entry)
                    // The map is replaced only if the trie removal changed the root; an empty root
                    // becomes TrieMap.EMPTY, otherwise the size drops by one.
                    if (root !== newRoot) {
                        map = if (newRoot == null) {
                            TrieMap.EMPTY
                        } else {
                            TrieMap(newRoot, map.size - 1)
                        }
                    }
                    val previous = links.previous
                    val next = links.next
                    // Neighbours are relinked around the removed element; removing B from A, B, C
                    // makes A point forward to C and C point back to A.
                    if (previous !== absentValue) {
                        val previousLinks = map.get(previous)!! as LinkPair
                        map = map.put(previous, LinkPair(previousLinks.previous, next))
                    }
                    if (next !== absentValue) {
                        val nextLinks = map.get(next)!! as LinkPair
                        map = map.put(next, LinkPair(previous, nextLinks.next))
                    }
                    // If the removed element had no predecessor it was the first, so its successor
                    // becomes first; removing A from A, B, C makes B first.
                    val first = if (previous === absentValue) next else updated.firstElement
                    // Likewise, if the removed element had no successor it was the last, so its
                    // predecessor becomes last.
                    val last = if (next !== absentValue) updated.lastElement else previous
                    updated = OrderedSet(first, last, map)
                }
                // When the entry is not in the set, updated is still the value that was read, so
                // the method returns without writing.
                if (oldValue === updated) {
                    return
                }
            } while (!state.updateState(oldValue ?: RuntimeUtils.NULL_MARKER, updated))
        }

        @JvmStatic
        fun readResourceHooks(preferences: SharedPreferences): List<ResourceHook> {
            // A missing key yields an empty list.
            val stringSet = preferences.getStringSet("resource_hook_config", null) ?: return emptyList()
            return stringSet.map {
                // Each entry has four colon-separated fields, and the limit keeps further colons
                // inside the fourth; "a:b:true:3" becomes ResourceHook("a", "b", true, 3), and
                // toBoolean gives false for any text other than "true" in any case.
                val parts = it.split(":", limit = 4)
                ResourceHook(parts[0], parts[1], parts[2].toBoolean(), parts[3].toInt())
            }
        }

        /** Checks the connector, dash, start, end, other and quote punctuation categories. */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // getType returns an Int while the category constants are Bytes, hence toInt(); a
            // hyphen matches DASH_PUNCTUATION, while a dollar sign is a currency symbol and gives
            // false.
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() || type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() || type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() || type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        /** Moves the group at [fromIndex] with its slots and anchors from [fromWriter] into [toWriter]. */
        @JvmStatic
        fun moveGroup(
            fromWriter: SlotTableWriter,
            fromIndex: Int,
            toWriter: SlotTableWriter,
            updateFromCursor: Boolean,
            updateToCursor: Boolean,
            removeSourceGroup: Boolean
        ): List<GroupAnchor> {
            // The moved range is groups fromIndex until sourceGroupsEnd, and its slots run from
            // the data index of the first group to that of the first group after the range.
            val groupsToMove = fromWriter.groupSize(fromIndex)
            val sourceGroupsEnd = fromIndex + groupsToMove
            val sourceSlotsStart = fromWriter.dataIndex(fromWriter.groupIndexToAddress(fromIndex), fromWriter.groups)
            val sourceSlotsEnd =
                fromWriter.dataIndex(fromWriter.groupIndexToAddress(sourceGroupsEnd), fromWriter.groups)
            val slotsToMove = sourceSlotsEnd - sourceSlotsStart
            // Each group takes five ints; the second one carries the mark bits
            val hasMarks = fromIndex >= 0 &&
                (fromWriter.groups[fromWriter.groupIndexToAddress(fromIndex) * 5 + 1] and 0xc000000) != 0
            // Room is opened at the destination cursor first, so the copies below write into free
            // space.
            toWriter.insertGroups(groupsToMove)
            toWriter.insertSlots(slotsToMove, toWriter.currentGroup)
            // Moving both source gaps past the range makes it contiguous, so it can be copied
            // straight from fromIndex * 5 and sourceSlotsStart.
            if (fromWriter.groupGapStart < sourceGroupsEnd) {
                fromWriter.moveGroupGapTo(sourceGroupsEnd)
            }
            if (fromWriter.slotsGapStart < sourceSlotsEnd) {
                fromWriter.moveSlotGapTo(sourceSlotsEnd, sourceGroupsEnd)
            }
            val groups = toWriter.groups
            val currentGroup = toWriter.currentGroup
            val groupsOffset = currentGroup * 5
            fromWriter.groups.copyInto(groups, groupsOffset, fromIndex * 5, sourceGroupsEnd * 5)
            val slots = toWriter.slots
            val currentSlot = toWriter.currentSlot
            fromWriter.slots.copyInto(slots, currentSlot, sourceSlotsStart, sourceSlotsEnd)
            val parent = toWriter.parent
            // Only the root of the moved group takes the destination parent; the others keep their
            // relative structure through parentDelta, so with fromIndex 10 and currentGroup 3 a
            // child whose parent was 10 now points to 3.
            groups[groupsOffset + 2] = parent
            val parentDelta = currentGroup - fromIndex
            val moveEnd = currentGroup + groupsToMove
            // Rebases stored data indices from their source positions to the destination slot
            // position.
            val dataIndexDelta = currentSlot - toWriter.dataIndex(currentGroup, groups)
            var slotsGapOwner = toWriter.slotsGapOwner
            val slotsGapLen = toWriter.slotsGapLen
            val slotsCapacity = slots.size
            for (groupAddress in currentGroup until moveEnd) {
                if (groupAddress != currentGroup) {
                    groups[groupAddress * 5 + 2] += parentDelta
                }
                var dataAnchor = toWriter.dataIndex(groupAddress, groups) + dataIndexDelta
                // When the gap owner lies before this group, the gap start counts as 0, so every
                // positive anchor is stored in its after-gap form.
                val gapStart = if (slotsGapOwner < groupAddress) 0 else toWriter.slotsGapStart
                // Anchors after the gap are stored as negative offsets from the end
                if (dataAnchor > gapStart) {
                    // With capacity 100, gap length 20 and anchor 50, the stored value is -(100 -
                    // 20 - 50 + 1) = -31.
                    dataAnchor = -(slotsCapacity - slotsGapLen - dataAnchor + 1)
                }
                groups[groupAddress * 5 + 4] = dataAnchor
                // The gap owner is carried forward past each inserted group it meets, and the
                // final value is written back after the loop.
                if (groupAddress == slotsGapOwner) {
                    slotsGapOwner++
                }
            }
            toWriter.slotsGapOwner = slotsGapOwner
            // The anchor list is ordered by location, so the anchors inside the moved range form
            // one run; they are shifted by parentDelta, inserted at the destination cursor
            // position and cut from the source list.
            val startAnchors = SlotTables.locationOf(fromWriter.anchors, fromIndex, fromWriter.size())
            val endAnchors = SlotTables.locationOf(fromWriter.anchors, sourceGroupsEnd, fromWriter.size())
            val moved: List<GroupAnchor>
            if (startAnchors < endAnchors) {
                val sourceAnchors = fromWriter.anchors
                val anchors = ArrayList<GroupAnchor>(endAnchors - startAnchors)
                for (anchorIndex in startAnchors until endAnchors) {
                    val anchor = sourceAnchors[anchorIndex]
                    anchor.location += parentDelta
                    anchors.add(anchor)
                }
                val insertLocation = SlotTables.locationOf(toWriter.anchors, toWriter.currentGroup, toWriter.size())
                toWriter.anchors.addAll(insertLocation, anchors)
                sourceAnchors.subList(startAnchors, endAnchors).clear()
                moved = anchors
            } else {
                moved = emptyList()
            }
            // The parent is read before removal changes the source table.
            val parentGroup = fromWriter.parentOf(fromIndex)
            val anchorsRemoved: Boolean
            if (!removeSourceGroup) {
                anchorsRemoved = false
            } else if (updateFromCursor) {
                val needsStartGroups = parentGroup >= 0
                if (needsStartGroups) {
                    fromWriter.startGroup()
                    fromWriter.advanceBy(parentGroup - fromWriter.currentGroup)
                    fromWriter.startGroup()
                }
                fromWriter.advanceBy(fromIndex - fromWriter.currentGroup)
                anchorsRemoved = fromWriter.removeGroup()
                if (needsStartGroups) {
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                    fromWriter.skipToGroupEnd()
                    fromWriter.endGroup()
                }
            } else {
                anchorsRemoved = fromWriter.removeGroups(fromIndex, groupsToMove)
                fromWriter.removeSlots(sourceSlotsStart, slotsToMove, fromIndex - 1)
            }
            // The moved anchors were already taken out of the source list, so a removal that still
            // reports anchors is passed to runtimeError.
            if (anchorsRemoved) {
                SlotTables.runtimeError("Unexpectedly removed anchors")
            }
            // A root that is itself a node adds one; otherwise the nodes counted inside the moved
            // group are added.
            toWriter.nodeCount += if (SlotTables.isNode(currentGroup, groups)) {
                1
            } else {
                SlotTables.nodeCount(currentGroup, groups)
            }
            // Places the destination cursor just after the inserted groups and slots.
            if (updateToCursor) {
                toWriter.currentGroup = moveEnd
                toWriter.currentSlot = currentSlot + slotsToMove
            }
            // Only parent is passed to updateContainsMark, so mark bits in the moved groups reach
            // the destination ancestors through it.
            if (hasMarks) {
                toWriter.updateContainsMark(parent)
            }
            return moved
        }

        /** Runs [block] in a snapshot that reports reads to [readObserver]. */
        @JvmStatic
        fun observe(readObserver: ((Any?) -> Unit)?, block: () -> Any?): Any? {
            // Without an observer the block runs in the current context, with no extra snapshot.
            if (readObserver == null) {
                return block()
            }
            val current = SnapshotGlobals.threadSnapshot.get()
            val snapshot: StateSnapshot
            // A current read-only snapshot gets a nested snapshot carrying the observer; otherwise
            // an ObserverSnapshot wraps the current mutable snapshot, or null when none exists.
            if (current != null && current !is MutableStateSnapshot) {
                snapshot = current.takeNestedSnapshot(readObserver)
            } else {
                snapshot = ObserverSnapshot(current as? MutableStateSnapshot, readObserver, null, true, false)
            }
            val result: Any?
            try {
                // The previous snapshot is restored even if the block throws, and only after that
                // is the new snapshot disposed.
                val previous = snapshot.makeCurrent()
                try {
                    result = block()
                } finally {
                    StateSnapshot.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
            return result
        }

        /** Forces the view to rebuild its display list through hidden View members. */
        @JvmStatic
        fun updateDisplayList(view: View) {
            try {
                // initialized is set before the lookups, so a failed lookup is not attempted again
                // on later calls.
                if (!DisplayListAccess.initialized) {
                    DisplayListAccess.initialized = true
                    // Both members are found by invoking Class's own getDeclaredMethod and
                    // getDeclaredField reflectively on View, then made accessible.
                    DisplayListAccess.updateDisplayListMethod = Class::class.java
                        .getDeclaredMethod("getDeclaredMethod", String::class.java, arrayOf<Class<*>>()::class.java)
                        .invoke(View::class.java, "updateDisplayListIfDirty", arrayOf<Class<*>>()) as Method?
                    DisplayListAccess.recreateDisplayListField = Class::class.java
                        .getDeclaredMethod("getDeclaredField", String::class.java)
                        .invoke(View::class.java, "mRecreateDisplayList") as Field?
                    DisplayListAccess.updateDisplayListMethod?.isAccessible = true
                    DisplayListAccess.recreateDisplayListField?.isAccessible = true
                }
                // The flag field is set to true on the view before the update method is invoked,
                // and each step is skipped when its lookup returned null.
                DisplayListAccess.recreateDisplayListField?.setBoolean(view, true)
                DisplayListAccess.updateDisplayListMethod?.invoke(view)
            } catch (e: Throwable) {
                // Any Throwable from lookup, access or invocation is caught here and only records
                // failed.
                DisplayListAccess.failed = true
            }
        }
    }
}
