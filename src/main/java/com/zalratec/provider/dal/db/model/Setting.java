package com.zalratec.provider.dal.db.model;

/**
 * The reader's settings: text size, background (a drawable id), bold text, and whether it reads aloud.
 */
public class Setting {
    private int textSize;
    private int background;
    private boolean bold;
    private boolean playing;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public String toString() {
        return "Setting{textSize=" + textSize + ", background=" + background + ", bold=" + bold + ", playing=" + playing + '}';
    }
}
