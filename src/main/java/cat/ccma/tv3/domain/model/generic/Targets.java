package cat.ccma.tv3.domain.model.generic;

/**
 * Holds a single Target, the first of the source list.
 */
public class Targets {

    private Target target;

    public Target getTarget() {
        return target;
    }

    public void setTarget(Target target) {
        this.target = target;
    }
}
