package com.bf.data;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * The saved game, one record of two bytes in a record store: the character (0-7) and the
 * number of levels cleared (0-8). Each MIDlet instance reads it once, when first asked.
 */
public final class GameProgress {

    private static final String STORE = "bf_progress";
    private static final int LEVELS = 8;
    private static GameProgress instance;

    private final BF_MIDlet owner = BF_MIDlet.instance;
    private boolean saved;
    private int character;
    private int progress;

    private GameProgress() {
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, false);
            byte[] data = store.getRecord(1);
            store.closeRecordStore();
            character = data[0];
            progress = data[1];
            saved = true;
        } catch (RecordStoreNotFoundException err) {
            saved = false;
        } catch (RecordStoreException err) {
            throw new RuntimeException(err.toString());
        }
    }

    public static GameProgress getInstance() {
        if (instance == null || instance.owner != BF_MIDlet.instance)
            instance = new GameProgress();
        return instance;
    }

    /**
     * True when a game is saved.
     */
    public boolean hasSavedGame() {
        return saved;
    }

    /**
     * Drops the saved game for a new one.
     */
    public void reset() {
        try {
            RecordStore.deleteRecordStore(STORE);
        } catch (RecordStoreNotFoundException err) {
            // nothing was saved
        } catch (RecordStoreException err) {
            throw new RuntimeException(err.toString());
        }
        saved = false;
        character = 0;
        progress = 0;
    }

    /**
     * Picks the character and saves.
     */
    public void select(int character) {
        this.character = character;
        save();
    }

    /**
     * The character picked, 0 to 7.
     */
    public int getCharacter() {
        return character;
    }

    /**
     * The number of levels cleared, 0 to 8.
     */
    public int getProgress() {
        return progress;
    }

    /**
     * A round was won: the next level opens, until all eight are cleared.
     */
    public void clearLevel() {
        if (progress < LEVELS)
            progress++;
        save();
    }

    private void save() {
        byte[] data = {(byte) character, (byte) progress};
        try {
            RecordStore store = RecordStore.openRecordStore(STORE, true);
            if (store.getNumRecords() == 0)
                store.addRecord(data, 0, data.length);
            else
                store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
        } catch (RecordStoreException err) {
            throw new RuntimeException(err.toString());
        }
        saved = true;
    }
}
