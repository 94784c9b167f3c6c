// Stand-in for AndEngine's Text: width = characters * font size * 0.6, height = font size; at most a fixed number of non-space characters.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final IFont mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() {
        return mText;
    }

    public void setText(CharSequence pText) {
        long characters = pText.chars().filter(c -> !Character.isWhitespace(c)).count();
        if (characters > mCharactersMaximum) {
            throw new IllegalArgumentException("Text '" + pText + "' has more than " + mCharactersMaximum + " characters");
        }
        mText = pText;
        // Size is an estimate from the character count here; AndEngine's Text measures the font's
        // glyphs and line breaks.
        setSize(pText.length() * mFont.getSize() * 0.6f, mFont.getSize());
    }
}
