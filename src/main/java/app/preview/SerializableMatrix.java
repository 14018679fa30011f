package app.preview;

import android.graphics.Matrix;

import java.io.Serializable;

/** Serializable Android Matrix. */
public final class SerializableMatrix extends Matrix implements Serializable {}
