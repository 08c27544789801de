/* SKELETON: replaced by the issue that owns it. */
package com.dorlerel.edukasi;

public class AnimalSoundList {
    public int[] sounds = new int[20];
}
