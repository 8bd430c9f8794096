/*
 * Realm-persisted channel holding a name and two FemVo links, araFem and despresFem; each can be
 * set on its own and is null until set.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmObject;

public class ChannelVo extends RealmObject {

    private String name;
    /**
     * A to-one Realm link; setting it to null clears the link.
     */
    private FemVo araFem;
    private FemVo despresFem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FemVo getAraFem() {
        return araFem;
    }

    public void setAraFem(FemVo araFem) {
        this.araFem = araFem;
    }

    public FemVo getDespresFem() {
        return despresFem;
    }

    public void setDespresFem(FemVo despresFem) {
        this.despresFem = despresFem;
    }
}
