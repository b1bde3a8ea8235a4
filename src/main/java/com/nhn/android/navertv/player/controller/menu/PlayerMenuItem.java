/*
 * A menu entry pairing a PlayerMenuType with a title and a mutable value of type T, plus an
 * optional formatter that turns the value into display text. Two items are equal when type, title
 * and value match; the formatter plays no part.
 */
package com.nhn.android.navertv.player.controller.menu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import com.nhn.android.navertv.base.player.controller.menu.PlayerMenuType;

public class PlayerMenuItem<T> {

    private final PlayerMenuType playerMenuType;
    private final String title;

    @Nullable
    private T value;

    @Nullable
    private ValueDescriptor<T> valueDescriptor;

    public interface ValueDescriptor<T> {

        String getValueDescription(T value);

    }

    public PlayerMenuItem(@NonNull PlayerMenuType playerMenuType) {
        // The empty string is cast to T unchecked, so the stored value is a String whatever T is.
        this(playerMenuType, playerMenuType.getTitle(), (T)"");
    }

    public PlayerMenuItem(@NonNull PlayerMenuType playerMenuType,
        @Nullable T value) {
        // Uses the type's getTitle() as the title, read once at construction.
        this(playerMenuType, playerMenuType.getTitle(), value);
    }

    public PlayerMenuItem(@NonNull PlayerMenuType playerMenuType, String title,
                          @Nullable T value) {
        this.playerMenuType = playerMenuType;
        this.title = title;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PlayerMenuItem<?> that = (PlayerMenuItem<?>) o;
        return playerMenuType == that.playerMenuType &&
                Objects.equals(title, that.title) &&
                Objects.equals(value, that.value);
    }

    public PlayerMenuType getPlayerMenuType() {
        return playerMenuType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Comes from the type, not from the stored title, so it can differ per switch state.
     */
    public String getTitle(boolean switchValue) {
        return playerMenuType.getTitle(switchValue);
    }

    @Nullable
    public T getValue() {
        return value;
    }

    /**
     * A null value gives "", then the descriptor is used if set, else toString; a Float 1.5
     * without a descriptor yields "1.5".
     */
    @NonNull
    String getValueDescription() {
        if (value == null){
            return "";
        }
        if (valueDescriptor != null){
            return valueDescriptor.getValueDescription(value);
        }
        return value.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals; changing the value changes the hash, so an item
        // held in a HashSet or as a HashMap key should not be changed.
        return Objects.hash(title, playerMenuType, value);
    }

    public void setValue(@Nullable T value){
        this.value = value;
    }

    public void setValueDescriptor(@Nullable ValueDescriptor<T> valueDescriptor){
        this.valueDescriptor = valueDescriptor;
    }

    @Override
    public String toString() {
        return "PlayerMenuItem{" +
                "playerMenuType=" + playerMenuType +
                "', title='" + title + '\'' +
                ", value=" + value +
                '\'' +
                '}';
    }

}
