package app.cast.data;

import a8.c_2;
import app.support.util.d_2;

public final class PlaylistName {
    public final Integer id;
    public final String name;

    @Override
    public String toString() {
        return d_2.e("PlaylistName(id=").append(this.id).append(", name=").append(this.name).append(')').toString();
    }

    /**
     * A null id counts as 0. With id 5 the start value is 5*31 = 155, and name.hashCode() is added
     * to it.
     */
    @Override
    public int hashCode() {
        Integer id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        return this.name.hashCode() + result;
    }

    /**
     * id takes part in the comparison, so a null-id PlaylistName never equals one with an id and
     * the same name.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlaylistName)) {
                return false;
            } else {
                PlaylistName playlistName = (PlaylistName) other;
                if (!c_2.c(this.id, playlistName.id)) {
                    return false;
                } else {
                    return c_2.c(this.name, playlistName.name);
                }
            }
        } else {
            return true;
        }
    }

    public PlaylistName(Integer id, String name) {
        c_2.g(name, "name");
        this.id = id;
        this.name = name;
    }
}
