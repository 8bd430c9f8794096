/*
 * Top-level wrapper for a ranking reply; Gson maps the "ranking" key onto the differently named
 * rankingEntity field.
 */
package cat.ccma.tv3.data.entity.net.popular;

import com.google.gson.annotations.SerializedName;

public class GenericPopularResponse{

    @SerializedName("ranking")
    private RankingEntity rankingEntity;

    public RankingEntity getRankingEntity() {
        return rankingEntity;
    }

    public void setRankingEntity(RankingEntity rankingEntity) {
        this.rankingEntity = rankingEntity;
    }
}
