/*
 * An empty package-private class that declares no fields or methods.
 */
package com.pelvotro.luoshijie.support;

class ViewHolderStub {

}
