/*
 * Two-constant enum listing the section kinds PROGRAMMES_SENCERS and MILLORS_MOMENTS.
 */
package cat.ccma.tv3.model.enums;

public enum SectionType{
    PROGRAMMES_SENCERS, MILLORS_MOMENTS
}
