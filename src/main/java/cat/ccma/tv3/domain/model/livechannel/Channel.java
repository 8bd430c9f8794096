/*
 * Groups a channel name with two Fem entries of the same type, araFem and despresFem; each is null
 * until its setter runs, and nothing checks how their times relate.
 */
package cat.ccma.tv3.domain.model.livechannel;

public class Channel {
    private String name;
    private Fem araFem;
    private Fem despresFem;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Fem getAraFem() {
        return araFem;
    }

    public void setAraFem(Fem araFem) {
        this.araFem = araFem;
    }

    public Fem getDespresFem() {
        return despresFem;
    }

    public void setDespresFem(Fem despresFem) {
        this.despresFem = despresFem;
    }

}
