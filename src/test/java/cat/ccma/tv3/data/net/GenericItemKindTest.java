/*
 * Checks how GenericClient's response converter picks the class of each entry in a generic list's
 * "item" array by looking at which keys the entry carries. The convert helper runs a JSON text
 * through the same Retrofit converter the client installs. Each test then checks the resulting
 * item classes and a few of their fields.
 */
package cat.ccma.tv3.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cat.ccma.tv3.data.entity.net.generic.GenericItemEntity;
import cat.ccma.tv3.data.entity.net.generic.GenericItemsEntity;
import cat.ccma.tv3.data.entity.net.generic.ItemsWithoutLletraEntity;
import cat.ccma.tv3.data.entity.net.generic.MediaItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemEntity;
import cat.ccma.tv3.data.entity.net.generic.ShowItemWithValorEntity;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;

/** The kind of each item of a generic list, as GenericClient's converter reads it from the item's keys. */
@RunWith(RobolectricTestRunner.class)
public class GenericItemKindTest {

    /**
     * Builds a Retrofit instance with only the client's base URL and converter, then runs its
     * converter for GenericItemsEntity on the given text. Single quotes are swapped for double
     * quotes first, so the test JSON stays readable, but no value in it can contain an apostrophe.
     */
    private static List<GenericItemEntity> convert(String json) throws Exception {
        Retrofit.Builder builder = new Retrofit.Builder();
        GenericClient client = new GenericClient("http://127.0.0.1/");
        client.setBaseUrl(builder);
        client.setConverter(builder);
        GenericItemsEntity items = (GenericItemsEntity) builder.build()
                .responseBodyConverter(GenericItemsEntity.class, new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), json.replace('\'', '"')));
        // A body carrying num and item is expected to come back as the subtype without letters;
        // any other subtype would fail this cast.
        return ((ItemsWithoutLletraEntity) items).getItemsList();
    }

    @Test
    public void itemKindFollowsItsKeys() throws Exception {
        // The entry {'id':5,'valor':'B','durada':'00:02:00'} becomes a media item even though it
        // has valor, because durada wins. {'valor':'A',...} with no media key becomes a letter
        // group whose inner item is a show.
        List<GenericItemEntity> list = convert("{'num':6,'item':["
                + "{'id':1,'durada':'00:01:00'},{'id':2,'finestra':true},{'id':3,'categories':[]},"
                + "{'valor':'A','item':[{'id':4,'titol':'Alfa'}]},{'id':5,'valor':'B','durada':'00:02:00'},"
                + "{'id':6,'titol':'Sisè'}]}");
        List<Class<?>> kinds = new ArrayList<>();
        for (GenericItemEntity item : list) {
            kinds.add(item.getClass());
        }
        // durada, finestra or categories make a media item, even beside valor; valor alone a letter group of shows
        assertEquals(List.of(MediaItemEntity.class, MediaItemEntity.class, MediaItemEntity.class,
                ShowItemWithValorEntity.class, MediaItemEntity.class, ShowItemEntity.class), kinds);
        // A media item's id is read back as an Integer, while the show inside the group at the
        // next lines keeps its id as the String "4".
        assertEquals(Integer.valueOf(5), ((MediaItemEntity) list.get(4)).getId());
        ShowItemWithValorEntity group = (ShowItemWithValorEntity) list.get(3);
        assertEquals("A", group.getValor());
        assertEquals("4", group.getItemList().get(0).getId());
        assertEquals("Sisè", ((ShowItemEntity) list.get(5)).getTitol());
    }

    /** A text sent as JSON null is left unset, and a letter group without shows has none. */
    @Test
    public void nullTextsAndAnEmptyGroupLeaveTheListWhole() throws Exception {
        // The middle entry {'valor':'A'} has no item array, so its group must still be built, with
        // an empty show list rather than null.
        List<GenericItemEntity> list = convert("{'num':3,'item':["
                + "{'id':1,'durada':'00:01:00','titol':null,'data_publicacio':null},{'valor':'A'},"
                + "{'id':6,'titol':'Sisè','data_publicacio':null}]}");

        assertEquals(3, list.size());
        assertNull(((MediaItemEntity) list.get(0)).getTitol());
        assertEquals(List.of(), ((ShowItemWithValorEntity) list.get(1)).getItemList());
        assertEquals("Sisè", ((ShowItemEntity) list.get(2)).getTitol());
    }
}
