/*
 * Implements Section.Listener over Section<Object> and keeps the ChipSelectionManager given at
 * construction.
 */
package app.ui.chips;

public final class ChipStateListener implements Section.Listener<Section<Object>> {

    public final ChipSelectionManager selectionManager;

    public ChipStateListener(ChipSelectionManager manager) {
        this.selectionManager = manager;
    }
}
