/*
 * Stores a small API catalogue in shared preferences before each test, then resolves services
 * through ApiCatalogueHelper. The lookup is checked in three ways. A service is matched by its
 * exact, case-sensitive name, and the first API that holds it wins. The parameter map combines the
 * service's mandatory parameters with those of its trait. The full URL joins the base and the
 * service path with only the service's mandatory query parameters, or is null when the path is
 * empty.
 */
package cat.ccma.tv3.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cat.ccma.tv3.model.apidefinition.ApiCatalogueModel;
import cat.ccma.tv3.model.apidefinition.ApiModel;
import cat.ccma.tv3.model.apidefinition.ParamModel;
import cat.ccma.tv3.model.apidefinition.ServiceModel;
import cat.ccma.tv3.model.apidefinition.TraitModel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalogue lookup that every service URL of the app goes through. */
@RunWith(RobolectricTestRunner.class)
public class ApiCatalogueHelperTest {

    /**
     * The same context both saves and reads the catalogue, so lookups see what saveCatalogue
     * stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Mandatory is a boxed Boolean, matching the model's setter.
     */
    private static ParamModel param(String name, String type, String value, Boolean mandatory) {
        ParamModel param = new ParamModel();
        param.setName(name);
        param.setType(type);
        param.setValue(value);
        param.setMandatory(mandatory);
        return param;
    }

    private static ServiceModel service(String name, String url, String traits, ParamModel... params) {
        ServiceModel service = new ServiceModel();
        service.setName(name);
        service.setUrl(url);
        service.setTraits(traits);
        service.setParams(Arrays.asList(params));
        return service;
    }

    private static ApiModel api(String baseUrl, ServiceModel... services) {
        ApiModel api = new ApiModel();
        api.setBaseUrl(baseUrl);
        api.setServices(Arrays.asList(services));
        return api;
    }

    /**
     * The second API also declares CRService_showInfo, with a different path, so the lookups below
     * show that the first API's entry is the one used.
     */
    @Before
    public void saveCatalogue() {
        TraitModel paging = new TraitModel();
        paging.setName("paging");
        paging.setParams(Arrays.asList(param("items_pagina", "query", "20", false), param("device", "query", "x", true)));
        ApiModel first = api("http://first/api",
                service("CRService_showInfo", "/shows/{id}", "paging",
                        param("id", "path", null, true), param("device", "query", "mobil", true),
                        param("optional", "query", "1", false)),
                service("CRService_empty", "", null));
        first.setTraits(Collections.singletonList(paging));
        ApiModel second = api("http://second/api", service("CRService_showInfo", "other", null));
        ApiCatalogueModel catalogue = new ApiCatalogueModel();
        catalogue.setApis(Arrays.asList(first, second));
        SharedPrefsHelper.saveApiCatalogue(catalogue, context);
    }

    @Test
    public void serviceIsFoundByExactNameInTheFirstApiThatHoldsIt() {
        // The extra argument "42" fills the {id} placeholder, and the leading slash is dropped, so
        // "/shows/{id}" becomes "shows/42".
        ApiCatalogueHelper.ServiceRelatedDefinition definition =
                ApiCatalogueHelper.getServiceRelatedDefinition("CRService_showInfo", "42", context);
        assertEquals("http://first/api", definition.getBaseUrl());
        assertEquals("shows/42", definition.getUrl());
        // mandatory service params, then the trait's params override them, whatever their flag
        assertEquals("x", definition.getParams().get("device"));
        assertEquals("20", definition.getParams().get("items_pagina"));
        // The service's "optional" parameter is not mandatory, so it does not appear. The
        // lowercase name finds nothing, which shows the match is case-sensitive.
        assertNull(definition.getParams().get("optional"));
        assertNull(ApiCatalogueHelper.getServiceRelatedDefinition("crservice_showinfo", context));
    }

    @Test
    public void fullUrlJoinsBaseAndServiceWithMandatoryQueryParams() {
        assertEquals("http://first/api/shows/{id}?device=mobil",
                ApiCatalogueHelper.getFullUrl("CRService_showInfo", context));
        // A service with an empty path gives null, not the bare base URL.
        assertNull(ApiCatalogueHelper.getFullUrl("CRService_empty", context));
    }
}
