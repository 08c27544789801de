package com.dorlerel.edukasi;

/**
 * The animal sounds of SuaraHewan's pages: index i is the sound of picture hewan(i+1), the order
 * that SoundCatalog and SuaraHewanTanya fix.
 */
public class AnimalSoundList {
    public int[] sounds = {
            R.raw.suara_hewan1, R.raw.suara_hewan2, R.raw.suara_hewan3, R.raw.suara_hewan4, R.raw.suara_hewan5,
            R.raw.suara_hewan6, R.raw.suara_hewan7, R.raw.suara_hewan8, R.raw.suara_hewan9, R.raw.suara_hewan10,
            R.raw.suara_hewan11, R.raw.suara_hewan12, R.raw.suara_hewan13, R.raw.suara_hewan14, R.raw.suara_hewan15,
            R.raw.suara_hewan16, R.raw.suara_hewan17, R.raw.suara_hewan18, R.raw.suara_hewan19, R.raw.suara_hewan20
    };
}
