/*
 * Holds one quiz entry's image, thumbnail and sound resource ids, display name and answer number.
 * The constructor takes number third but thumbnail fourth, so argument order differs from field
 * order.
 */
package app.quiz;

public class QuizItem {

    int image;
    String name;
    int thumbnail;
    int sound;
    int number;

    public QuizItem(int image, String name, int number, int thumbnail, int sound) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.sound = sound;
        this.number = number;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public int getSound() {
        return sound;
    }

    public String getName() {
        return name;
    }

}
