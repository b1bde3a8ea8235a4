package com.navercorp.nid.login.api.gen;

/** Base of the OAuth sign-in query builder. */
public class BaseLoginQuery extends QueryUrlBuilder {
}
