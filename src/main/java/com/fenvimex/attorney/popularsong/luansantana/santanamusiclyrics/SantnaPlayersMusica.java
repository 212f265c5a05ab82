package com.fenvimex.attorney.popularsong.luansantana.santanamusiclyrics;

import com.fenvimex.attorney.popularsong.luansantana.SantanaMusicaSoundc;

/**
 * The music screen as the navigation buttons name it: the same screen as SantanaMusicaSoundc,
 * opened without a title.
 */
public class SantnaPlayersMusica extends SantanaMusicaSoundc {
}
