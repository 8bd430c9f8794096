/*
 * Holds one program slot of a live channel, with titles, synopsis, rights strings, images and
 * start and end times, as a Parceler bean. Besides plain getters and setters,
 * getProgressPercentage compares the current clock with startTime and endTime to say how far the
 * slot has run, capped at 100. A missing time is treated as the epoch, so both times should be set
 * before progress is read.
 */
package cat.ccma.tv3.model.livechannel;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class FemModel {

    /**
     * Epoch millisecond used in place of a null start or end time.
     */
    private static int DEFAULT_TIME = 0;

    /**
     * Upper bound of the value returned by getProgressPercentage.
     */
    private static int MAX_PROGRESS = 100;

    public FemModel() {
        //Empty constructor for Parceler
        //DO NOT REMOVE!!
    }

    private String codiCanal;
    private String titolPrograma;
    private String titolTdt;
    private String sinopsi;

    private Date startTime;
    private Date endTime;

    private String durada;
    private String dretsCat;
    private String dretsEsp;
    private String dretsMon;
    private String presentador;
    private String programImage;
    private String programArt;
    private int channelImage;
    private ArasonaModel arasona;
    private List<ImagePlayer> images;

    public String getCodiCanal() {
        return codiCanal;
    }

    public void setCodiCanal(String codiCanal) {
        this.codiCanal = codiCanal;
    }

    public String getTitolPrograma() {
        return titolPrograma;
    }

    public void setTitolPrograma(String titolPrograma) {
        this.titolPrograma = titolPrograma;
    }

    public String getTitolTdt() {
        return titolTdt;
    }

    public void setTitolTdt(String titolTdt) {
        this.titolTdt = titolTdt;
    }

    public String getSinopsi() {
        return sinopsi;
    }

    public void setSinopsi(String sinopsi) {
        this.sinopsi = sinopsi;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getDurada() {
        return durada;
    }

    public void setDurada(String durada) {
        this.durada = durada;
    }

    public String getDretsCat() {
        return dretsCat;
    }

    public void setDretsCat(String dretsCat) {
        this.dretsCat = dretsCat;
    }

    public String getDretsEsp() {
        return dretsEsp;
    }

    public void setDretsEsp(String dretsEsp) {
        this.dretsEsp = dretsEsp;
    }

    public String getDretsMon() {
        return dretsMon;
    }

    public void setDretsMon(String dretsMon) {
        this.dretsMon = dretsMon;
    }

    public String getPresentador() {
        return presentador;
    }

    public void setPresentador(String presentador) {
        this.presentador = presentador;
    }

    public String getProgramImage() {
        return programImage;
    }

    public void setProgramImage(String programImage) {
        this.programImage = programImage;
    }

    public String getProgramArt() {
        return programArt;
    }

    public void setProgramArt(String programArt) {
        this.programArt = programArt;
    }

    public int getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(int channelImage) {
        this.channelImage = channelImage;
    }

    public ArasonaModel getArasona() {
        return arasona;
    }

    public void setArasona(ArasonaModel arasona) {
        this.arasona = arasona;
    }

    public int getProgressPercentage() {
        // Read once so that the check and the division below use the same instant.
        long currentTime = new Date().getTime();

        long startTimeMilis = DEFAULT_TIME;
        if (startTime != null) {
            startTimeMilis = startTime.getTime();
        }
        long endTimeMilis = DEFAULT_TIME;
        if (endTime != null) {
            endTimeMilis = endTime.getTime();
        }

        // Once now is past the end, the result is 100 without dividing; a null end time counts as
        // 0, which always lies in the past, so it also gives 100.
        if (currentTime > endTimeMilis) return MAX_PROGRESS;

        // Integer percentage of elapsed time, truncated by long division; for example, start
        // 10:00, end 11:00 and now 10:15 give 100 * 15 min / 60 min = 25.
        long progress = MAX_PROGRESS * (currentTime - startTimeMilis) / (endTimeMilis - startTimeMilis);

        // Clamps only the upper end: any computed value of 100 or more becomes 100, and smaller
        // values pass through unchanged.
        return (int) ((progress < MAX_PROGRESS) ? progress : MAX_PROGRESS);
    }

    public List<ImagePlayer> getImages() {
        return images;
    }

    /**
     * Stores the list reference as given, so later changes to it show through getImages().
     */
    public void setImages(List<ImagePlayer> images) {
        this.images = images;
    }
}
