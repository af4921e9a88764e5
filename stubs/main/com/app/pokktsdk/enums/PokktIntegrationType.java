// Stand-in for the Pokkt video ad SDK: which kinds of campaign the app takes.
package com.app.pokktsdk.enums;

public enum PokktIntegrationType {
	INTEGRATION_TYPE_ALL
}
